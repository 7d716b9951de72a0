/*
 * Maps each player's type to a dice colour folder and a pawn image name, and keeps them in static
 * fields that other classes read. Type 1 means red and type 2 means yellow; any other type leaves
 * that player's previous values.
 */
package snakes;

public class SelectionPanel {

    public static final String diceGreen ="dice/green/";
    public static final String diceBlue ="dice/blue/";
    public static final String diceYellow ="dice/yellow/";
    public static final String diceRed ="dice/red/";
    public static String diceImage_1 = "";
    public static String diceImage_2 = "";
    public static String pawnsImage_1 = "";
    public static String pawnsImage_2 = "";


    public void selectDiceColour(int player1Type, int player2Type, int no){
        System.out.println("inside pawn selection");
        switch (player1Type) {
            case 1:
                diceImage_1 = diceRed;
                // The pawn name is the folder plus the number. Example: type 1 with no 3 gives
                // "dice/red/3", which SnakePawns loads as "snakes/dice/red/3.png".
                pawnsImage_1= diceRed+no;
                break;
            case 2:
                diceImage_1 = diceYellow;
                pawnsImage_1= diceYellow+no;
                break;
        }
        switch (player2Type) {
            case 1:
                diceImage_2 = diceRed;
                pawnsImage_2=diceRed+no;
                break;
            case 2:
                diceImage_2 = diceYellow;
                pawnsImage_2=diceYellow+no;
                break;
        }
    }

}
