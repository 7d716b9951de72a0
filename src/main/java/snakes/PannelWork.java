/*
 * Shows a resume dialog that offers to put both pawns back on saved cells. Each call lays a
 * touchable overlay over the common group. The panel and its yes and no buttons are built only
 * when the dialog group is empty. Yes reads the saved cell numbers from HappyLudo and moves both
 * static pawn images there; both buttons then remove the dialog group and the latest overlay.
 */
package snakes;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.superme.parchisi.star.ludo.game.HappyLudo;

public class PannelWork {
    static Image no, yes, imgRect;

    public static void resumeGame(final Group groupResume){

        // A touchable overlay larger than the screen area, offset by -200, takes input away from
        // everything beneath it while the dialog shows. The buttons remove the latest one.
        if (imgRect != null) imgRect.remove();
        imgRect = ObjectMethod.getImage(SnakePlayScreen.groupCommon, "sholo/blackrect.png", -200, -200,
                1120, 1680, 1f, 1f, true, Touchable.enabled);

        // Builds the panel only when the group has no children, so calling again with the same
        // filled group adds no second set of buttons or listeners.
        if (groupResume.getChildren().size == 0) {
            // Scales the group to full size over one second with a swing curve.
            groupResume.addAction(Actions.sequence(Actions.scaleTo(1, 1, 1f, Interpolation.swing)));
            ObjectMethod.getImage(groupResume, "snakes/resume/panel.png", 45, 550, 630, 349, 1f, 1f,
                    true, Touchable.disabled);
            yes = ObjectMethod.getImage(groupResume, "snakes/resume/yes.png", 115, 570, 209, 110, 1f, 1f,
                    true, Touchable.enabled);
            no = ObjectMethod.getImage(groupResume, "snakes/resume/no.png", 380, 570, 209, 110, 1f, 1f,
                    true, Touchable.enabled);

            yes.addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                    // The saved value is a cell number, so it is read at index pos - 1. The
                    // offsets below place the pawn within that cell.
                    Vector2 xy = SnakePawnsTravelingPath.alPawnsPath.get(HappyLudo.pawnPos1 - 1);
                    SnakePawns.player1.posPawns = HappyLudo.pawnPos1;
                    SnakePawns.player1.setPosition(xy.x + 8.55f, xy.y + 33);

                    Vector2 xy1 = SnakePawnsTravelingPath.alPawnsPath.get(HappyLudo.pawnPos2 - 1);
                    SnakePawns.player2.posPawns = HappyLudo.pawnPos2;
                    SnakePawns.player2.setPosition(xy1.x + 8.55f, xy1.y + 33);

                    groupResume.remove();
                    SnakePlayScreen.groupCommon.removeActor(imgRect);
                    // Returning false means this listener does not take the touch, so it gets no
                    // touchUp or drag for it.
                    return false;
                }

            });
            no.addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    groupResume.remove();
                    SnakePlayScreen.groupCommon.removeActor(imgRect);
                    return false;
                }
            });
        }
    }
}
