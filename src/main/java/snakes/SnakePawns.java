/*
 * Creates the two player pawn images and keeps them in static fields, so the last SnakePawns built
 * owns player1 and player2. Both start with path -1 and cell 0, and only player1 starts with the
 * turn. drawDefault parks any pawn whose path is still -1 beside the board.
 */
package snakes;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;

public class SnakePawns {

    public static MyImageSnake player1, player2;

    public SnakePawns(Group myGroup){
        player1 = ObjectMethod.getMyImage(myGroup, this, "snakes/"+SelectionPanel.pawnsImage_1+".png", "red",
               0,0, 57f,67f,1f,1f, 1,-1,true, Touchable.disabled,0,true);
        player2 = ObjectMethod.getMyImage(myGroup, this, "snakes/"+SelectionPanel.pawnsImage_2+".png", "yellow",
                0,0,57f,67f,1f,1f, 2,-1,true,Touchable.disabled,0,false);

        drawDefault();
    }

    public void drawDefault(){

        // A path of -1 means the pawn has not entered the board yet. It sits at x 40 (player1) or
        // 20 (player2), centered at y 175, shrunk to 80 percent.
        if (SnakePawns.player1.path == -1) {
            player1.setPosition(40 - player1.getWidth() / 2, 175 - player1.getHeight() / 2);
            player1.setScale(0.8f,0.8f);
        }

        if (SnakePawns.player2.path == -1) {
            player2.setPosition(20 - player2.getWidth() / 2, 175 - player2.getHeight() / 2);
            player2.setScale(0.8f,0.8f);
        }
    }
    public  int getPawnsCurrentPos(MyImageSnake image){
        return image.posPawns;
    }

    public void setPawnsCurrentPos(int pos, MyImageSnake image){
        image.posPawns = pos;
    }
}
