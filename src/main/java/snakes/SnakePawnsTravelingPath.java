/*
 * Builds the screen position of each board cell and looks up where a snake or ladder moves a pawn.
 * snakeAndLadderPath fills the shared static list, which is read elsewhere at index cell - 1, and
 * getSnakesEnd turns a landing cell into its final cell.
 */
package snakes;

import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;

public class SnakePawnsTravelingPath {

    /**
     * Each call to snakeAndLadderPath appends another 100 entries, and lookups elsewhere index
     * from the start of the list.
     */
    public static ArrayList<Vector2> alPawnsPath = new ArrayList<Vector2>();
    final int cell_Width, cell_Height, cell_InitialPosX, cell_InitialPosY;
    /**
     * Ladders' feet and snakes' heads, each with the cell it leads to, as posPawns counts cells.
     */
    static final int[][] snakesAndLadders = {
            {1, 38}, {4, 14}, {9, 31}, {21, 42}, {28, 84}, {36, 44}, {51, 67}, {71, 91},
            {16, 6}, {47, 26}, {49, 11}, {56, 53}, {62, 19}, {64, 60}, {87, 24}, {93, 73}, {95, 75}, {98, 78}};

    public SnakePawnsTravelingPath(){
        cell_Width = 72;
        cell_Height = 100;
        cell_InitialPosX = 0;
        cell_InitialPosY = 270;
    }

    // Builds the board cells row by row, alternating direction on each row.
    public void snakeAndLadderPath(){

        for (int i = 0; i < 10; i++){
            // Even rows run left to right and odd rows right to left. Example: cell 11 is index
            // 10, row 1 and column 9, which gives x 648 and y 370.
            if (i%2 == 0){
                for (int j = 0; j < 10; j++){
                    alPawnsPath.add(new Vector2(cell_InitialPosX + j*cell_Width , cell_InitialPosY + i*cell_Height));
                }
            }
            else{
                for (int j = 9; j >= 0; j--){
                    alPawnsPath.add(new Vector2(cell_InitialPosX + j*cell_Width , cell_InitialPosY + i*cell_Height));
                }
            }
        }

    }

    /**
     * Does a linear search of the table. Example: 62 returns 19 down a snake, 28 returns 84 up a
     * ladder, and 50 has no entry so it returns 50.
     */
    public int getSnakesEnd(int cell){
        for (int[] snakeOrLadder : snakesAndLadders){
            if (snakeOrLadder[0] == cell){
                return snakeOrLadder[1];
            }
        }
        return cell;
    }
}
