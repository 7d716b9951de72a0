package snakes;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.superme.parchisi.star.ludo.game.HappyLudo;

/**
 * Opens the game's window. Optional arguments: player 1's type, player 2's type and the pawn
 * number, as SelectionPanel.selectDiceColour takes them; 1 2 1 by default.
 */
public class DesktopLauncher {
    public static void main(String[] args) {
        int[] choice = {1, 2, 1};
        for (int i = 0; i < args.length && i < choice.length; i++) {
            choice[i] = Integer.parseInt(args[i]);
        }
        new SelectionPanel().selectDiceColour(choice[0], choice[1], choice[2]);

        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("Snakes and Ladders");
        config.setWindowedMode(360, 640);
        new Lwjgl3Application(new HappyLudo(), config);
    }
}
