/*
 * Builds scene2d images and labels from asset paths, sets their position, size, scale, visibility
 * and touchability, and adds each one to a given group or stage. Every image builder, getMyImage
 * included, gets its texture through getAssetTexture. That static map is keyed by file path, so
 * each file is loaded once and all images of it share one Texture. The overloads differ in whether
 * they name the actor, where they put its origin, and whether they set alignment.
 */
package snakes;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.ObjectMap;

public class ObjectMethod {
	
	/**
	 * Static, so the cache lasts for the whole process and is shared by every caller.
	 */
	private static final ObjectMap<String, Texture> textures = new ObjectMap<>();

	/**
	 * Loads each file's Texture once; later calls share it between images.
	 */
	public static Texture getAssetTexture(String img_name){
		Texture snake_texture = textures.get(img_name);
		if (snake_texture == null) {
			snake_texture = new Texture(img_name);
			// Minification uses linear filtering, and magnification uses nearest-pixel sampling.
			snake_texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Nearest);
			textures.put(img_name, snake_texture);
		}
		return snake_texture;
	}

	
	public static Image getImage(String img_string_Name, float x, float y, float width, float height,
								 float scaleX, float scaleY, Boolean visible, Touchable touchable, Group btnGroup){

		Image myimg = new Image(getAssetTexture(img_string_Name));
		myimg.setPosition(x, y);
		myimg.setVisible(visible);
		myimg.setSize(width, height);
		myimg.setTouchable(touchable);
		// Set after setSize so the origin is the image's center, which makes the scale on the next
		// line grow or shrink around the middle.
		myimg.setOrigin(myimg.getWidth() / 2, myimg.getHeight() / 2);
		myimg.setScale(scaleX,scaleY);
		myimg.setAlign(Align.top);
		btnGroup.addActor(myimg);

		return myimg;
	}

	public static Image getImage(Group group, String img_string_Name, float x, float y, float width, float height,
								 float scaleX, float scaleY, boolean visible, Touchable touchable) {
		// No origin is set here, so the origin stays at the bottom-left corner and scaling grows
		// from that corner.
		Image image = new Image(getAssetTexture(img_string_Name));
		image.setPosition(x, y);
		image.setVisible(visible);
		image.setScale(scaleX,scaleY);
		image.setSize(width, height);
		image.setTouchable(touchable);
		group.addActor(image);

		return image;
	}
	public static Image getImage(Stage stage, String img_string_name, String img_name, float x, float y, float width, float height,
								 float scaleX, float scaleY, boolean visible, Touchable touchable) {
		Image image = new Image(getAssetTexture(img_string_name));
		image.setName(img_name);
		image.setPosition(x, y);
		image.setSize(width,scaleY);
		// The later call wins, so the final size is width by height.
		image.setSize(width,height);
		image.setScale(scaleX,scaleY);
		image.setVisible(visible);
		image.setTouchable(touchable);
		stage.addActor(image);

		return image;
	}

	public static Image getImage(Group btnGroup, String img_string_name, String img_name, float x, float y, float width,  float height,
								 float scaleX, float scaleY, boolean visible, Touchable touchable) {
		Image image = new Image(getAssetTexture(img_string_name));
		image.setName(img_name);
		image.setPosition(x, y);
		image.setSize(width,scaleY);
		image.setSize(width,height);
		image.setScale(scaleX,scaleY);
		image.setVisible(visible);
		image.setTouchable(touchable);
		// Unlike the stage version, this one centers the origin after sizing, so scaling is about
		// the middle.
		image.setOrigin(image.getWidth() / 2, image.getHeight() / 2);
		btnGroup.addActor(image);

		return image;
	}
	public  static MyImageSnake getMyImage(Group myGroup,SnakePawns snakePawns,String img_string_name, String img_name, float x, float y, float width, float height,
										   float scaleX, float scaleY, int id, int path, boolean visible, Touchable touchable, int posPawns, boolean turn) {

		// The pawn is built with its id, path number, owner, group, cell position and turn flag
		// before the common setup below.
		MyImageSnake myImage = new MyImageSnake(getAssetTexture(img_string_name),id,path,snakePawns,myGroup,posPawns,turn);
		myImage.setPosition(x, y);
		myImage.setName(img_name);
		myImage.setSize(width, height);
		myImage.setVisible(visible);
		myImage.setTouchable(touchable);
		myImage.setOrigin(myImage.getWidth() / 2, myImage.getHeight() / 2);
		myImage.setScale(scaleX,scaleY);
		myGroup.addActor(myImage);

		return myImage;
	}

	public static Label getLabel(Group group, String text, BitmapFont font, Color color,
								 float x, float y, float size, boolean visible, Touchable touchable, boolean isWrap, int align) {
		// Each label gets its own LabelStyle, so changing one label's color leaves the others
		// alone.
		Label label = new Label(text, new Label.LabelStyle(font, color));
		label.setPosition(x, y);
		// Width and height both take size, so the label's box is square.
		label.setSize(size,size);
		label.setOrigin(label.getWidth()/2, label.getHeight()/2);
		label.setVisible(visible);
		label.setTouchable(touchable);
		label.setWrap(isWrap);
		label.setAlignment(align);
		group.addActor(label);

		return label;
	}
}
