package com.superme.parchisi.star.ludo.game;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import snakes.SnakePlayScreen;

/**
 * The game the program starts: loads the stored pawn positions, then shows the play screen.
 */
public class HappyLudo extends Game {
    public static final String PREFERENCES = "snakes";
    public static int pawnPos1, pawnPos2;

    @Override
    public void create() {
        Preferences preferences = Gdx.app.getPreferences(PREFERENCES);
        pawnPos1 = preferences.getInteger("pawnPos1");
        pawnPos2 = preferences.getInteger("pawnPos2");
        setScreen(new SnakePlayScreen());
    }
}
