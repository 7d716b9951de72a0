package snakes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.ScreenUtils;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.superme.parchisi.star.ludo.game.HappyLudo;

/**
 * The play screen: the board with its cells, the two pawns, the dice below the board and a label
 * with the last roll. Touching the dice moves the pawn whose turn it is.
 */
public class SnakePlayScreen extends ScreenAdapter {
    public static Group groupCommon;
    public SnakePawnsTravelingPath snakesPath;
    public MyPath path;
    Stage stage;
    Label rollLabel;

    public SnakePlayScreen() {
        stage = new Stage(new FitViewport(720, 1280));
        Gdx.input.setInputProcessor(stage);
        groupCommon = new Group();
        stage.addActor(groupCommon);

        snakesPath = new SnakePawnsTravelingPath();
        snakesPath.snakeAndLadderPath();
        ObjectMethod.getImage(groupCommon, "snakes/board.png", 0, 270, 720, 1000, 1f, 1f, true, Touchable.disabled);
        groupCommon.addActor(new SnakeAnimation(TextureRegion.split(ObjectMethod.getAssetTexture("snakes/snake.png"), 64, 64)[0],
                0.25f, Animation.PlayMode.NORMAL, 288, 670, 144));
        new SnakePawns(groupCommon);

        Image dice = ObjectMethod.getImage(groupCommon, "snakes/dice.png", 310, 120, 100, 100, 1f, 1f, true, Touchable.enabled);
        dice.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                movePawn(MathUtils.random(1, 6));
                return false;
            }
        });
        BitmapFont font = new BitmapFont();
        font.getData().setScale(4f);
        rollLabel = ObjectMethod.getLabel(groupCommon, "", font, Color.WHITE, 430, 120, 100, true, Touchable.disabled, false, Align.center);

        if (HappyLudo.pawnPos1 > 0 && HappyLudo.pawnPos2 > 0) {
            Group groupResume = new Group();
            stage.addActor(groupResume);
            PannelWork.resumeGame(groupResume);
        }
    }

    /**
     * Moves the pawn whose turn it is roll cells on; a roll past cell 100 leaves it where it is.
     * On a ladder's foot or a snake's head it slides to the end cell, and MyPath passes the turn.
     */
    public void movePawn(int roll) {
        rollLabel.setText(roll);
        MyImageSnake pawn = SnakePawns.player1.turn ? SnakePawns.player1 : SnakePawns.player2;
        int cell = pawn.posPawns + roll;
        if (cell > 100) {
            changeTurnPawns();
            return;
        }
        pawn.parent.setPawnsCurrentPos(cell, pawn);
        pawn.path = cell - 1;
        pawn.setScale(1f);
        Vector2 from = pawnPoint(cell);
        pawn.setPosition(from.x - pawn.getWidth() / 2, from.y);

        int end = snakesPath.getSnakesEnd(cell);
        if (end == cell) {
            changeTurnPawns();
            return;
        }
        // Points 3.5 pixels apart take MyPath about a second; the first and last only steer the spline.
        Vector2 to = pawnPoint(end);
        int spans = Math.max(2, (int) (from.dst(to) / 3.5f));
        Vector2[] points = new Vector2[spans + 3];
        for (int i = 0; i < points.length; i++) {
            points[i] = new Vector2(from).lerp(to, (i - 1f) / spans);
        }
        path = new MyPath(720, 1280, pawn, groupCommon, points, this);
        groupCommon.addActor(path);
    }

    // Where MyPath draws a pawn on a cell: x at the cell's centre, y half a pawn above its bottom.
    private Vector2 pawnPoint(int cell) {
        Vector2 corner = SnakePawnsTravelingPath.alPawnsPath.get(cell - 1);
        return new Vector2(corner.x + 36, corner.y + SnakePawns.player1.getHeight() / 2);
    }

    public void changeTurnPawns() {
        SnakePawns.player1.turn = !SnakePawns.player1.turn;
        SnakePawns.player2.turn = !SnakePawns.player2.turn;
    }

    @Override
    public void render(float delta) {
        ScreenUtils.clear(0, 0, 0, 1);
        stage.act(delta);
        stage.draw();
    }

    @Override
    public void resize(int width, int height) {
        stage.getViewport().update(width, height, true);
    }

    // Closing the window pauses the game too, so the positions are there at the next start.
    @Override
    public void pause() {
        Preferences preferences = Gdx.app.getPreferences(HappyLudo.PREFERENCES);
        preferences.putInteger("pawnPos1", SnakePawns.player1.posPawns);
        preferences.putInteger("pawnPos2", SnakePawns.player2.posPawns);
        preferences.flush();
    }
}
