/*
 * Moves a pawn image along a Catmull-Rom spline through the given points, then lands it on its
 * destination cell and rebuilds it there. The constructor builds the spline and samples it for
 * pathLength and speedAverage. Each act calls getValue, which advances a distance counter, turns
 * it into a spline parameter corrected by the local derivative, and places the image at that
 * point. Once the distance passes pathLength, updatePawn moves the pawn's cell through the
 * snakes-and-ladders table, replaces the player's static image, hands over the turn and resets all
 * state.
 */
package snakes;

import com.badlogic.gdx.math.CatmullRomSpline;
import com.badlogic.gdx.math.Path;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup;

public class MyPath extends WidgetGroup {
    private float pathLength;
    private float speedAverage;
    /**
     * Distance added per second of delta: 7 * (100000/10) uses integer division, so it is 7 *
     * 10000 = 70000, in the same units as pathLength.
     */
    private float speed = 7 * (100000/10);
    /**
     * t is the raw fraction of the walk done; tConst is the corrected spline parameter actually
     * sampled; the Prev values hold the previous frame's values.
     */
    private float t, tPrev, dt, tConst, tConstPrev;
    public Vector2[] pointsData;
    private Vector2 result;
    private Vector2 derivative;
    private Path<Vector2> path;
    private float dist;
    Group myGroup;

    SnakePawns snakePawns;
    MyImageSnake img;

    private SnakePlayScreen snakePlayScreen;

    public MyPath(int width, int height, MyImageSnake image, Group mygroup, Vector2[] pointsD, SnakePlayScreen snakePlayScreen_) {
        this.img = image;
        myGroup = mygroup;
        setSize(width, height);

        snakePlayScreen = snakePlayScreen_;
        this.pointsData = pointsD;

        result = new Vector2();
        derivative = new Vector2();
        // With continuous set to false, the curve runs from the second point to the
        // second-to-last, and the end points only shape the tangents.
        path = new CatmullRomSpline<Vector2>(pointsData, false);

        // Must run after the spline exists, because it samples the spline through the result
        // vector.
        pathLength_SpeedAverage();
        this.img = image;
        addActor(this.img);
    }

    public void act(float delta) {
        result = getValue(delta);
        // Centers the image horizontally on the curve point, with its bottom edge on the point.
        img.setPosition(result.x - img.getWidth()/2, result.y);
    }

    private Vector2 getValue(float delta) {
        // The test is strictly greater, so a frame where dist exactly equals pathLength still
        // moves the pawn.
        if (dist > pathLength) {
            updatePawn();
        }else {
            dist += speed*delta;
            // Example: if pathLength is 2,000,000 then t grows by 70000/2,000,000 = 0.035 per
            // second, so the walk takes about 28.6 seconds.
            t = dist/pathLength;
            dt = t - tPrev;
            path.derivativeAt(derivative, tConstPrev);
            // Scales the parameter step by speedAverage over the curve's current speed. Where the
            // spline stretches (long derivative), tConst advances less, so the on-screen speed
            // stays close to even.
            tConst += dt*(speedAverage/derivative.len());
            // clearAllValues nulls the spline, so this branch can't run again after updatePawn.
            path.valueAt(result, tConst);
            tPrev = t;
            tConstPrev = tConst;
        }
        return result;
    }
    private void pathLength_SpeedAverage() {
        pathLength = 0.0f;
        int iter = 20000;
        // Samples the derivative about 20001 times across the parameter range 0 to 1 and sums the
        // lengths without multiplying by the step, so pathLength is roughly the arc length times
        // 20000.
        for (float f = 0.0f;f <= 1.0f; f += 1.0/iter) {
            path.derivativeAt(result, f);
            pathLength +=result.len();
        }
        // Dividing the sum by iter gives the mean derivative length, which is roughly the arc
        // length itself.
        speedAverage = pathLength/iter;
    }

    private void updatePawn(){

        System.out.println("update pawn called");
        // Swaps the pawn's cell for the end of any snake or ladder starting there; a cell with
        // neither stays the same.
        img.parent.setPawnsCurrentPos(snakePlayScreen.snakesPath.getSnakesEnd(img.parent.getPawnsCurrentPos(img)),img);
        img.setPosition(SnakePawnsTravelingPath.alPawnsPath.get(img.parent.getPawnsCurrentPos(img)).x,
                SnakePawnsTravelingPath.alPawnsPath.get(img.parent.getPawnsCurrentPos(img)).y);
        // Cell n is stored at index n-1. Example: cell 84 uses index 83, which is x 216 and y
        // 1070, so xPos is 216 + 36 (half a 72-wide cell) minus half the image width.
        float xPos = SnakePawnsTravelingPath.alPawnsPath.get(img.parent.getPawnsCurrentPos(img)-1).x+36-img.getWidth()/2;
        float yPos = SnakePawnsTravelingPath.alPawnsPath.get(img.parent.getPawnsCurrentPos(img)-1).y+img.getHeight()/2;

        snakePawns = img.parent;

        // Ids 1 and 3 rebuild player1 in red, and ids 2 and 4 rebuild player2 in yellow; any other
        // id leaves both static images as they are.
        if (img.id == 1||img.id == 3){
            System.out.println("SelectionPanel.pawnsImage_1 " +SelectionPanel.pawnsImage_1);
            SnakePawns.player1 = ObjectMethod.getMyImage(myGroup, snakePawns, "snakes/"+SelectionPanel.pawnsImage_1+".png", "red",
                    xPos,yPos,57f,67f,1f,1f, 1,img.path,true,
                    Touchable.disabled,img.parent.getPawnsCurrentPos(img),true);
        }else if (img.id==2||img.id==4){
            System.out.println("SelectionPanel.pawnsImage_2" +SelectionPanel.pawnsImage_2);
            SnakePawns.player2 = ObjectMethod.getMyImage(myGroup, snakePawns, "snakes/"+SelectionPanel.pawnsImage_2+".png", "yellow",
                    xPos,yPos,57f,67f,1f,1f, 2,img.path,true,
                    Touchable.disabled,img.parent.getPawnsCurrentPos(img),true);
        }
        // Runs only after the new image is in place, so the next turn sees the pawn's landed cell.
        snakePlayScreen.changeTurnPawns();
        snakePlayScreen.path.remove();
        clearAllValues();
    }

    public void clearAllValues() {
        path = null;
        t = 0.0f;
        tPrev = 0.0f;
        dt = 0.0f;
        tConst = 0.0f;
        tConstPrev = 0.0f;
        dist = 0.0f;
        pathLength  = 0.0f;
        speedAverage = 0.0f;
    }
}
