package snakes;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * A pawn: posPawns is its cell (0 = waiting beside the board), path -1 until it first moves.
 */
public class MyImageSnake extends Image {
    public int id, path, posPawns;
    public SnakePawns parent;
    public boolean turn;

    public MyImageSnake(Texture texture, int id, int path, SnakePawns snakePawns, Group myGroup, int posPawns, boolean turn) {
        super(texture);
        this.id = id;
        this.path = path;
        this.parent = snakePawns;
        this.posPawns = posPawns;
        this.turn = turn;
    }
}
