/*
 * A scene2d actor that plays a texture-region animation at a fixed spot as a square. It keeps its
 * own time counter and draws the frame for that time at startx and starty, not at the actor's
 * position.
 */
package snakes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class SnakeAnimation extends Actor {
    float animdelta;
    Animation<TextureRegion> anim;
    float startx,starty;
    float objWidth,objHeight;

    public SnakeAnimation(TextureRegion[] objArray, float frameDuration, Animation.PlayMode playMode, float posx, float posy, float width){
        anim = new Animation<>(frameDuration, objArray);
        anim.setPlayMode(playMode);
        startx = posx;
        starty = posy;
        objWidth = width;
        // Height takes the width, so every frame is drawn as a square.
        objHeight = width;
    }

    @Override
    public void act(float delta){

        // Adds the real frame time from Gdx, not the delta passed in, so actions that change delta
        // do not affect this animation.
        animdelta += Gdx.graphics.getDeltaTime();
        if (anim.isAnimationFinished(animdelta)){
            // After the end, playback restarts from 0.5 seconds rather than from zero; looping
            // modes never report finished.
            animdelta = 0.5f;
        }

    }
    @Override
    public void draw(Batch batch, float parentAlpha){

        if (anim.getKeyFrame(animdelta)!=null){
            batch.draw(anim.getKeyFrame(animdelta), startx, starty, objWidth, objHeight);
        }
    }


}
