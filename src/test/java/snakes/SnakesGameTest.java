/*
 * Plays the game through its real entry point: a headless libGDX application with a mocked GL20
 * takes the window's place, each test wipes the stored preferences, picks the pawn colours and
 * builds a fresh HappyLudo, then drives the play screen by firing touch events or calling
 * movePawn. Pawns, board cells, groupCommon and the dialog buttons are all statics shared across
 * tests, so every test rebuilds them through startGame. Slides advance by acting the stage at
 * sixty frames a second.
 */
package snakes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.glutils.FileTextureData;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.superme.parchisi.star.ludo.game.HappyLudo;
import java.nio.IntBuffer;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** The jobs of the game, played on the real screen as HappyLudo builds it, under the headless backend. */
public class SnakesGameTest {

    @BeforeClass
    public static void startHeadless() {
        HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
        // Stored pawn positions go to this directory, so tests never touch the user's own game.
        config.preferencesDirectory = ".prefs-snakes-test/";
        new HeadlessApplication(new ApplicationAdapter() {}, config);
        // Stage's SpriteBatch compiles a shader: answer compile and link status and hand out handles.
        GL20 gl = mock(GL20.class);
        // The status is written into index 0 of the IntBuffer third argument; 1 is GL_TRUE, so
        // every shader compiles and every program links.
        doAnswer(call -> ((IntBuffer) call.getArgument(2)).put(0, 1)).when(gl).glGetShaderiv(anyInt(), eq(GL20.GL_COMPILE_STATUS), any());
        doAnswer(call -> ((IntBuffer) call.getArgument(2)).put(0, 1)).when(gl).glGetProgramiv(anyInt(), eq(GL20.GL_LINK_STATUS), any());
        // Handle 0 means failure in OpenGL, so any nonzero handle will do.
        when(gl.glCreateShader(anyInt())).thenReturn(1);
        when(gl.glCreateProgram()).thenReturn(1);
        // Assigned after the application starts, so later GL calls reach this mock.
        Gdx.gl = Gdx.gl20 = gl;
    }

    HappyLudo game;
    SnakePlayScreen screen;

    @Before
    public void newGame() {
        // With nothing stored, both positions load as 0 and the resume dialog stays away.
        Gdx.app.getPreferences(HappyLudo.PREFERENCES).clear();
        Gdx.app.getPreferences(HappyLudo.PREFERENCES).flush();
        new SelectionPanel().selectDiceColour(1, 2, 1);
        startGame();
    }

    private void startGame() {
        // The cell list is static; emptying it lets the new screen lay the board afresh.
        SnakePawnsTravelingPath.alPawnsPath.clear();
        game = new HappyLudo();
        game.create();
        // create ends with setScreen, so the current screen is the play screen.
        screen = (SnakePlayScreen) game.getScreen();
    }

    // Where updatePawn puts a pawn on a cell.
    private static Vector2 onCell(int cell) {
        Vector2 corner = SnakePawnsTravelingPath.alPawnsPath.get(cell - 1);
        // The pawn is 57 by 67: x is the cell centre less half a width, y half a height up. Cell
        // 1, corner (0, 270), gives (7.5, 303.5).
        return new Vector2(corner.x + 36 - 57 / 2f, corner.y + 67 / 2f);
    }

    private static void assertAt(Vector2 expected, Actor actor) {
        assertEquals(expected.x, actor.getX(), 0.01f);
        assertEquals(expected.y, actor.getY(), 0.01f);
    }

    private static void touch(Actor actor) {
        InputEvent event = new InputEvent();
        event.setType(InputEvent.Type.touchDown);
        actor.fire(event);
    }

    @Test
    public void startShowsThePlayScreenWhoseDiceRolls() {
        // Stage point (360, 170) falls inside the dice at x 310 to 410, y 120 to 220.
        touch(screen.stage.hit(360, 170, true));
        int cell = SnakePawns.player1.posPawns;
        assertTrue(cell >= 1 && cell <= 6);
        assertEquals(String.valueOf(cell), screen.rollLabel.getText().toString());
    }

    @Test
    public void boardLaysHundredCellsRowsRunningTurnAbout() {
        assertEquals(100, SnakePawnsTravelingPath.alPawnsPath.size());
        // Cells are 72 wide and 100 tall; row one runs right to x 648, row two starts above cell
        // 10 and runs back, so cell 100 ends at the left.
        assertEquals(new Vector2(0, 270), SnakePawnsTravelingPath.alPawnsPath.get(0));
        assertEquals(new Vector2(648, 270), SnakePawnsTravelingPath.alPawnsPath.get(9));
        assertEquals(new Vector2(648, 370), SnakePawnsTravelingPath.alPawnsPath.get(10));
        assertEquals(new Vector2(0, 1170), SnakePawnsTravelingPath.alPawnsPath.get(99));
    }

    @Test
    public void chosenColoursGiveThePawnsTheirPictures() {
        new SelectionPanel().selectDiceColour(2, 1, 4);
        new SelectionPanel().selectDiceColour(3, 0, 6);
        // The expected pictures carry the first call's pawn number 4, not the second call's 6.
        assertEquals("dice/yellow/4", SelectionPanel.pawnsImage_1);
        assertEquals("dice/red/4", SelectionPanel.pawnsImage_2);

        startGame();
        TextureRegionDrawable drawable = (TextureRegionDrawable) SnakePawns.player1.getDrawable();
        assertEquals("snakes/dice/yellow/4.png",
                ((FileTextureData) drawable.getRegion().getTexture().getTextureData()).getFileHandle().path());
    }

    @Test
    public void pawnsWaitBesideTheBoardUntilTheyMove() {
        for (MyImageSnake pawn : new MyImageSnake[] {SnakePawns.player1, SnakePawns.player2}) {
            assertSame(SnakePlayScreen.groupCommon, pawn.getParent());
            assertEquals(-1, pawn.path);
            // Waiting pawns are drawn at 0.8; movePawn sets scale 1 once they enter the board.
            assertEquals(0.8f, pawn.getScaleX(), 0f);
        }
        assertAt(new Vector2(11.5f, 141.5f), SnakePawns.player1);
        assertAt(new Vector2(-8.5f, 141.5f), SnakePawns.player2);
    }

    @Test
    public void aTurnMovesTheCurrentPawnAndPassesTheTurn() {
        // Player 1 starts with the turn; cell 3 has no snake or ladder, so the turn passes at
        // once.
        screen.movePawn(3);
        assertEquals(3, SnakePawns.player1.posPawns);
        assertNotEquals(-1, SnakePawns.player1.path);
        assertEquals(1f, SnakePawns.player1.getScaleX(), 0f);
        assertAt(onCell(3), SnakePawns.player1);
        assertFalse(SnakePawns.player1.turn);
        assertTrue(SnakePawns.player2.turn);

        SnakePawns.player2.posPawns = 97;
        // 97 + 5 is 102, past cell 100, so the pawn stays but the turn still passes.
        screen.movePawn(5);
        assertEquals(97, SnakePawns.player2.posPawns);
        assertTrue(SnakePawns.player1.turn);
    }

    private void slideToTheEnd() {
        // 120 frames of 1/60 second give the slide of about a second twice its time; the loop
        // stops once MyPath leaves its parent.
        for (int frame = 0; frame < 120 && screen.path.hasParent(); frame++) {
            screen.stage.act(1 / 60f);
        }
        assertFalse(screen.path.hasParent());
    }

    @Test
    public void ladderAndSnakeSlideThePawnToTheirEndAndPassTheTurn() {
        // Cell 1 is a ladder foot leading to 38.
        screen.movePawn(1);
        assertEquals(1, SnakePawns.player1.posPawns);
        // MyPath spans the whole 720 by 1280 stage, so a dice touch mid-slide reaches it instead.
        assertSame("a touch on the dice meets the slide", screen.path, screen.stage.hit(360, 170, true));
        slideToTheEnd();
        assertEquals(38, SnakePawns.player1.posPawns);
        assertAt(onCell(38), SnakePawns.player1);
        assertTrue(SnakePawns.player2.turn);

        SnakePawns.player2.posPawns = 60;
        // 60 + 2 lands on a snake's head at 62, which slides the pawn down to 19.
        screen.movePawn(2);
        slideToTheEnd();
        assertEquals(19, SnakePawns.player2.posPawns);
        assertAt(onCell(19), SnakePawns.player2);
        assertTrue(SnakePawns.player1.turn);
        assertFalse(SnakePawns.player2.turn);
    }

    @Test
    public void storedPositionsAreOfferedAgainAtTheNextStart() {
        screen.movePawn(3);
        screen.movePawn(5);
        // Game.pause forwards to the screen's pause, which flushes both positions.
        game.pause();

        startGame();
        assertEquals(3, HappyLudo.pawnPos1);
        assertEquals(5, HappyLudo.pawnPos2);
        // Yes moves both pawns back to their stored cells and removes the dialog.
        touch(PannelWork.yes);
        assertEquals(3, SnakePawns.player1.posPawns);
        assertEquals(5, SnakePawns.player2.posPawns);
        Vector2 cell = SnakePawnsTravelingPath.alPawnsPath.get(2);
        assertAt(new Vector2(cell.x + 8.55f, cell.y + 33), SnakePawns.player1);
        assertNull(PannelWork.yes.getStage());

        startGame();
        // No leaves both pawns waiting beside the board.
        touch(PannelWork.no);
        assertEquals(0, SnakePawns.player1.posPawns);
        assertEquals(-1, SnakePawns.player1.path);
        assertNull(PannelWork.no.getStage());

        // Asked again with the same group, the dialog's buttons still take its overlay away.
        Group dialog = PannelWork.no.getParent();
        int children = SnakePlayScreen.groupCommon.getChildren().size;
        PannelWork.resumeGame(dialog);
        screen.stage.addActor(dialog);
        touch(PannelWork.no);
        assertEquals(children, SnakePlayScreen.groupCommon.getChildren().size);
    }

    @Test
    public void snakeAnimationLoopsBackToHalfASecond() {
        SnakeAnimation animation = null;
        for (Actor actor : SnakePlayScreen.groupCommon.getChildren()) {
            if (actor instanceof SnakeAnimation) animation = (SnakeAnimation) actor;
        }
        // Setting the clock to the full duration makes the next act wrap it back to 0.5.
        animation.animdelta = animation.anim.getAnimationDuration();
        animation.act(0);
        assertEquals(0.5f, animation.animdelta, 0f);
    }
}
