/*
 * Builds the first scene on a FirstSceneLayer. Each add method creates sprites, particle emitters
 * or custom sprite types from the Textures atlases and attaches them to the layer at a fixed z
 * value, where higher values draw above lower ones. Type-2 bubbles, the ten fish and the shell are
 * kept in public fields, and every other node is attached and not referenced again. shellChange
 * and shellTex both act on the shell field, so addPart must run before either of them.
 */
package com.ralbetec.babybus.songIII.business;

import com.ralbetec.babybus.base.SYBo;
import com.ralbetec.babybus.base.Textures;
import com.ralbetec.babybus.songIII.layer.FirstSceneLayer;
import com.ralbetec.babybus.songIII.particle.ParticleBubble;
import com.ralbetec.babybus.songIII.sprite.CrystalBall;
import com.ralbetec.babybus.songIII.sprite.S1_Fish;
import com.ralbetec.babybus.songIII.sprite.S1_Part;
import com.wiyun.engine.actions.Animate;
import com.wiyun.engine.actions.CallFunc;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.nodes.Animation;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.utils.TargetSelector;

/**
 * 第一场景的业务逻辑处理类
 *
 */
public class FirstSceneLayerBo extends SYBo {
	
	public FirstSceneLayerBo(FirstSceneLayer layer) {
		super();
		this.layer = layer;
	}
	
	/**
	 * Parent of every node this class creates; it is set once by the constructor.
	 */
	public FirstSceneLayer layer;
	
	/**
	 * Filled only by addBubble with type 2. A later type-2 call replaces these references while
	 * the earlier emitters stay on the layer.
	 */
	public ParticleBubble bubble1;
	public ParticleBubble bubble2;
	public ParticleBubble bubble3;
	public ParticleBubble bubble4;
	public ParticleBubble bubble5;
	public ParticleBubble bubble6;
	
	/**
	 * Filled by addFish, which replaces all ten references on each call.
	 */
	public S1_Fish fish1;
	public S1_Fish fish2;
	public S1_Fish fish3;
	public S1_Fish fish4;
	public S1_Fish fish5;
	public S1_Fish fish6;
	public S1_Fish fish7;
	public S1_Fish fish8;
	public S1_Fish fish9;
	public S1_Fish fish10;
	/**
	 * Set by addPart. shellChange and shellTex dereference it, so they need addPart to have run
	 * first.
	 */
	public S1_Part shell;
	
	/**加载背景*/
	public void addBackground(){
		Sprite bg = Sprite.make(Textures.s1_bg).autoRelease();
		bg.setScale(1, 1);
		bg.setPosition(SCREEN_W/2, SCREEN_H/2);
		// At z 50 the background sits above every other child added here except the crystal ball's
		// box, which shares z 50.
		layer.addChild(bg, 50);
	}
	
	/**加载水晶球*/
	public void addCrystalBall(){
		CrystalBall boxBg = CrystalBall.make(Textures.s1_box_bg).autoRelease();
		// The CrystalBall at z 2 is the lowest child added by this class.
		layer.addChild(boxBg, 2);
		Sprite box = Sprite.make(Textures.s1_box).autoRelease();
		box.setScale(1, 1);
		box.setPosition(SCREEN_W/2, SCREEN_H/2);	
		layer.addChild(box, 50);
		
	}
	
	/**
	 * 加载泡泡
	 * @param x 泡泡位置
	 * @param y 
	 * @param type 泡泡类型
	 */
	public void addBubble(float x,float y,int type){
		// There are three cases. Types 0 and 1 drop one unstored emitter at (x, y) at z 10. Type 2
		// ignores x and y and places six stored emitters at fixed points at z 3. Any other type
		// adds nothing.
		if (type == 0) {
			ParticleBubble bubble = ParticleBubble.make();
			bubble.setScale(1, 1);
			bubble.setPosition(x, y);
			layer.addChild(bubble, 10);
		}else if (type == 1) {
		    // Type 1 uses the two-argument factory with the type and 0, rather than the
		    // no-argument factory used for type 0.
		    ParticleBubble bubble = ParticleBubble.make(type,0);
			bubble.setScale(1, 1);	
			bubble.setPosition(x, y);
			layer.addChild(bubble, 10);
		}else if (type == 2) {
			// Type-2 bubbles also receive the layer through their factory.
			bubble1 = ParticleBubble.make(type,layer);
		    bubble1.setPosition(194.7f, 132.9f);
		    bubble1.setScale(1, 1);
		    layer.addChild(bubble1,3);
		    
		    bubble2 = ParticleBubble.make(type,layer);
		    bubble2.setPosition(336.3f, 141.6f);
		    bubble1.setScale(1, 1);
		    layer.addChild(bubble2,3);
		    
		    bubble3 = ParticleBubble.make(type,layer);
		    bubble3.setPosition(265.5f, 106.2f);
		    bubble3.setScale(1, 1);
		    layer.addChild(bubble3,3);
		    
		    bubble4 = ParticleBubble.make(type,layer);
		    bubble4.setPosition(442.5f, 177);
		    bubble4.setScale(1, 1);
		    layer.addChild(bubble4,3);
		    
		    bubble5 = ParticleBubble.make(type,layer);
		    bubble5.setPosition(477.9f, 132.9f);
		    bubble5.setScale(1, 1);
		    layer.addChild(bubble5,3);
		    
		    bubble6 = ParticleBubble.make(type,layer);
		    bubble6.setPosition(531, 106.2f);
		    bubble6.setScale(1, 1);
		    layer.addChild(bubble6,3);
		    
		    // Each of the six receives a different seaBad value, ranging from 0.5 for bubble5 to
		    // 1.5 for bubble3.
		    bubble1.seaBad(1);
			bubble2.seaBad(1.3f);
			bubble3.seaBad(1.5f);
			bubble4.seaBad(0.9f);
			bubble5.seaBad(0.5f);
			bubble6.seaBad(1.2f);
			
		}
	}
	
	/**加载小鱼**/
	public void addFish(){
		// Every fish is cut from the s1_fish atlas. The rect picks its source image, and it is
		// followed by two floats and an int passed on to S1_Fish.
		fish1 = S1_Fish.make(Textures.s1_fish, WYRect.make(171, 1, 56, 39), 247.8f, 265.5f, 1).autoRelease();
		layer.addChild(fish1, 3);
		fish2 = S1_Fish.make(Textures.s1_fish, WYRect.make(57, 53, 60, 51), 495.6f, 212.4f, 2).autoRelease();
		layer.addChild(fish2, 10);
		fish3 = S1_Fish.make(Textures.s1_fish, WYRect.make(175, 53, 58, 45), 283.2f, 336.3f, 3).autoRelease();
		layer.addChild(fish3, 10);
		fish4 = S1_Fish.make(Textures.s1_fish, WYRect.make(59, 104, 71, 45), 265.5f, 177, 4).autoRelease();
		layer.addChild(fish4, 3);
		fish5 = S1_Fish.make(Textures.s1_fish, WYRect.make(1, 151, 89, 48), 442.5f, 371.7f, 5).autoRelease();
		layer.addChild(fish5, 10);
		fish6 = S1_Fish.make(Textures.s1_fish, WYRect.make(181, 151, 65, 35), 477.9f, 300.9f, 6).autoRelease();
		layer.addChild(fish6, 4);
		// fish7 to fish10 repeat the rect, floats and int of fish6, fish4, fish1 and fish5 and
		// differ only in z. Each pair therefore starts overlaid, with one fish drawn above the
		// other.
		fish7 = S1_Fish.make(Textures.s1_fish, WYRect.make(181, 151, 65, 35), 477.9f, 300.9f, 6).autoRelease();
		layer.addChild(fish7, 8);
		fish8 = S1_Fish.make(Textures.s1_fish, WYRect.make(59, 104, 71, 45), 265.5f, 177, 4).autoRelease();
		layer.addChild(fish8, 10);
		fish9 = S1_Fish.make(Textures.s1_fish, WYRect.make(171, 1, 56, 39), 247.8f, 265.5f, 1).autoRelease();
		layer.addChild(fish9, 4);
		fish10 = S1_Fish.make(Textures.s1_fish, WYRect.make(1, 151, 89, 48), 442.5f, 371.7f, 5).autoRelease();
		layer.addChild(fish10, 5);
	}
	
	/**增加城堡*/
	public void addCastle(){
		Sprite castle = Sprite.make(Textures.s1_castle).autoRelease();
		// The non-uniform scale shrinks the castle more in width (0.6) than in height (0.7).
		castle.setScale(0.6f, 0.7f);
		castle.setPosition(SCREEN_W/2-20, SCREEN_H/3+50);		
		layer.addChild(castle, 4);
	}
	
	/**加海滩*/
	public void addBeach(){
		Sprite beach = Sprite.make(Textures.s1_beach).autoRelease();
		beach.setScale(1, 1);
		beach.setPosition(SCREEN_W/2-33, SCREEN_H/3-52);
		layer.addChild(beach, 6);
	}
	
	/**添加水草珊瑚石头来源**/
	public void addPart(){
		// The three plants and the coral come from the s1_grass atlas. Each rect is followed by
		// two coordinates, a float and an int for S1_Part.
		S1_Part aquatic1 = S1_Part.make(Textures.s1_grass, WYRect.make(1,107,122,176), 515, 150,0.6f,1).autoRelease();
		layer.addChild(aquatic1, 5);
		S1_Part aquatic2 = S1_Part.make(Textures.s1_grass, WYRect.make(151,1,88,96), 450, 100,0.6f,2).autoRelease();
		layer.addChild(aquatic2, 7);
		S1_Part aquatic3 = S1_Part.make(Textures.s1_grass, WYRect.make(373,107,134,192), 205, 160,0.55f,3).autoRelease();
		layer.addChild(aquatic3, 5);
		S1_Part coral = S1_Part.make(Textures.s1_grass, WYRect.make(1,1,74,72), 300, 95,0.6f,4).autoRelease();
		layer.addChild(coral, 7);
		
		//海贝
		shell = S1_Part.make(Textures.s1_fish, WYRect.make(1,1,56,42), 402, 78,0.6f,0).autoRelease();
		// The bottom-centre anchor keeps the shell's base at (402, 78) when shellTex swaps the
		// 42-pixel-high closed rect for the 52-pixel-high open one. The shell therefore grows
		// upward rather than about its middle.
		shell.setAnchor(0.5f, 0);
		layer.addChild(shell, 7);
		
		S1_Part starfish = S1_Part.make(Textures.s1_fish, WYRect.make(178, 199, 28, 26),365, 85,0.6f,6).autoRelease();
		layer.addChild(starfish, 7);
	}
	
	/**添加动画
	 * @param type 0是张口，1是闭口
	 * */
	public void shellChange(int type){
		// Plays a two-frame animation on shell, then calls shellTex so the shell ends on the
		// matching still image. Type 0 goes through (57,1,56,42) to the open rect (113,1,58,52),
		// and type 1 goes through the same middle rect back to the closed rect (1,1,56,42). Any
		// other type builds an animation with no frames, and shellTex leaves the rect unchanged.
		Animation anim = new Animation(0, 0);
		if (type == 0) {
			// Both rects are added in a single addFrame call with a duration of 0.7.
			anim.addFrame(0.7f, frameAt(57,1,56,42),frameAt(113,1,58,52));

		}else if (type == 1){
			anim.addFrame(0.7f, frameAt(57,1,56,42),frameAt(1,1,56,42));
		}
		
		Animate animate = Animate.make(anim).autoRelease();	
		
		// The target method is found by its signature string, so renaming shellTex or changing its
		// parameter types breaks this callback. The object array supplies 0.0f for the float and
		// type for the int.
		CallFunc callFunc = CallFunc.make(new TargetSelector(this,
				"shellTex(float , int )", new Object[] { 0.0f, type }))
				.autoRelease();
		// The Sequence runs the callback only after the animation has finished.
		Sequence sequence = Sequence.make(animate, callFunc).autoRelease();
		shell.runAction(sequence);		 
	}
	/**根据切图坐标创建动画帧*/
	private WYRect frameAt(int x,int y,int width,int height){
		return WYRect.make(x, y, width, height);
	}
	
	/**动画结束后设置海贝的最终贴图*/
	public void shellTex(float time,int type){
		// Pins shell to the last frame of the shellChange animation for the same type, so the
		// shell stays on that image.
		if (type == 0) {
			shell.setTextureRect(WYRect.make(113,1,58,52));
		}else if (type == 1) {
			shell.setTextureRect(WYRect.make(1,1,56,42));
		}
	}
	
	
}
