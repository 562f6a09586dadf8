/*
 * Builds the welcome screen and switches to one of four scene layers when a page is clicked. The
 * constructor starts background music, hands sprite and page-control setup to WelcomeLayerBo,
 * schedules snow and enables touch. A page click shows a loading label, blocks more clicks and
 * touches, and schedules showloading. On a background thread showloading swaps the card textures
 * and calls goNextScene, which replaces the scene with a white fade. The touch handlers track
 * horizontal drags so a swipe sound plays on release.
 */
package com.ralbetec.babybus.songIII.layer;

import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ralbetec.babybus.base.Const;
import com.ralbetec.babybus.base.SYLayerAd;
import com.ralbetec.babybus.base.Textures;
import com.ralbetec.babybus.share.ShareNoAdBo;
import com.ralbetec.babybus.songIII.CommonData;
import com.ralbetec.babybus.songIII.R;
import com.ralbetec.babybus.songIII.SYAudioManager;
import com.ralbetec.babybus.songIII.business.WelcomeLayerBo;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.INodeVirtualMethods;
import com.wiyun.engine.nodes.Label;
import com.wiyun.engine.nodes.Layer;
import com.wiyun.engine.nodes.PageControl;
import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.transitions.ColorFadeTransition;
import com.wiyun.engine.types.WYColor3B;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.utils.TargetSelector;

import java.util.Random;

public class WelcomeLayer extends SYLayerAd implements Const, PageControl.IPageControlCallback, INodeVirtualMethods {

    /**
     * Receives this layer, and all sprite creation in the constructor goes through it.
     */
    WelcomeLayerBo bo=new WelcomeLayerBo(this);
    int mediaCount=0;
    /**
     * One-shot click gate: onPageClicked clears it on every call, and nothing in this class sets
     * it back to true.
     */
    boolean canClickflag=true;
    private SYAudioManager audioManager = new SYAudioManager();
    /**
     * Set by wyTouchesMoved once a drag passes 5 units, and cleared by wyTouchesEnded after it
     * plays the swipe sound.
     */
    boolean isMoving=false;


    /**
     * The position is forwarded to bo.addPageController, and the no-argument constructor passes 0.
     */
    public WelcomeLayer(int position){
        //首先开始背景音乐
        AudioManager.playBackgroundMusic(R.raw.main_bg);
        //添加精灵元素
        bo.addBackground(Textures.bg, this);
        bo.addBackgroundPart();
        bo.addReturnButton(this);
        bo.addPageController(position);
        bo.addStar();
        // The selector finds bo.addSnow by its signature string, so renaming addSnow compiles but
        // breaks this call; it runs on a 2.5 second interval with dt fixed at 0.
        schedule(new TargetSelector(bo, "addSnow(float)", new Object[]{0f}), 2.5f);
        this.setTouchEnabled(true);//响应该节点的touch事件
        this.setTouchPriority(1000);
        // Checks for an update and adds the share/no-ad view onto this layer.
        ShareNoAdBo share = new ShareNoAdBo();
        share.checkUpdate();
        share.addView(this);
    }

    public WelcomeLayer(){
        this(0);
    }



    /**
     * Left empty because IPageControlCallback requires it; page changes need no work here.
     */
    @Override
    public void onPageChanged(int from, int to) {

    }

    @Override
    public void onPagePositionChanged(int position, int offsetPixels,
                                      float offset) {

    }

    /**
     * Added at z-order 100 so it draws above lower-ordered children, and it is not removed in this
     * class.
     */
    Label loading;
    @Override
    public void onPageClicked(int from, int to) {
        // Only the first click does anything; later clicks fall through to the assignment below.
        if(canClickflag){
            loading=Label.make("loading...", 30).autoRelease(true);
            loading.setColor(WYColor3B.make(255,0,255));
            // Screens narrower than 800 get the label at 2x scale, and wider ones get it at 0.8x.
            if(SCREEN_W<800){
                loading.setScale(2, 2);
            }else{
                loading.setScale(0.8f, 0.8f);
            }
            loading.setPosition(SCREEN_W/2,SCREEN_H/2);
            addChild(loading,100);
            // The scene switch is deferred to a later tick, after the label has been added; the
            // target page index travels in the argument array.
            scheduleOnce(new TargetSelector(this, "showloading(float, int)", new Object[]{0f, to}));
            // Touch is disabled so no further touches reach this layer while loading runs.
            setTouchEnabled(false);
        }
        canClickflag=false;
    }

    /**
     * The name and parameters must match the selector string "showloading(float, int)". Texture
     * loading and goNextScene run on a new thread.
     */
    public void showloading(float dt, final int to){
        new Thread(){
            @Override
            public void run() {
                int random=new Random().nextInt(6);
                switch (to) {
                    case 0:
                        // The other three cards are unloaded only when both listed flags are true;
                        // otherwise only the target card is loaded. For example, with to=1 and
                        // both LOADING_SCENE1 and LOADING_SCENE3 true, cards 0, 2 and 3 are
                        // unloaded and then card 1 is loaded.
                        if(CommonData.LOADING_SCENE2&&CommonData.LOADING_SCENE3){
                            Textures.unloadCard(1);
                            Textures.unloadCard(2);
                            Textures.unloadCard(3);
                        }
                        Textures.loadCard(0);
                        goNextScene(to, random);
                        break;
                    case 1:
                        if(CommonData.LOADING_SCENE1&&CommonData.LOADING_SCENE3){
                            Textures.unloadCard(0);
                            Textures.unloadCard(2);
                            Textures.unloadCard(3);
                        }
                        Textures.loadCard(1);
                        goNextScene(to, random);
                        break;
                    case 2:
                        if(CommonData.LOADING_SCENE1&&CommonData.LOADING_SCENE2){
                            Textures.unloadCard(0);
                            Textures.unloadCard(1);
                            Textures.unloadCard(3);
                        }
                        Textures.loadCard(2);
                        goNextScene(to, random);
                        break;
                    case 3:
                        if(CommonData.LOADING_SCENE1&&CommonData.LOADING_SCENE2){
                            Textures.unloadCard(0);
                            Textures.unloadCard(1);
                            Textures.unloadCard(2);
                        }
                        Textures.loadCard(3);
                        goNextScene(to, random);
                        break;
                    // For any other index nothing loads, and the loading label stays up with touch
                    // still disabled.
                    default:
                        break;
                }
            }
        }.start();
    }

    /**
     * Plays the page's audio through SYAudioManager, stops the background music, and builds the
     * layer for indexes 0 to 3, passing this layer in.
     */
    public void goNextScene(int to, float random){
        audioManager.playAudio(to);
        AudioManager.stopBackgroundMusic();
        Scene scene=Scene.make();
        Layer layer=null;
        switch (to) {
            case 0:
                layer=new FirstSceneLayer(this);
                break;
            case 1:
                layer=new SecondSceneLayer(this);
                break;
            case 2:
                layer=new ThirdSceneLayer(this);
                break;
            case 3:
                layer=new FourSceneLayer(this);
                break;

            default:
                break;
        }
        scene.addChild(layer);
        // A one-second fade through white to the new scene.
        Director.getInstance().replaceScene(ColorFadeTransition.make(1f, scene, WYColor3B.make(255, 255, 255)));
    }


    //用两个变量控制移动距离，移动超过一定距离才播放音效

    float startx=0;
    /**
     * Stores the starting x in GL coordinates, because the move check compares against it.
     */
    @Override
    public boolean wyTouchesBegan(MotionEvent event) {
        WYPoint point= Director.getInstance().convertToGL(event.getX(), event.getY());
        startx=point.x;
        return super.wyTouchesBegan(event);
    }
    @Override
    public boolean wyTouchesMoved(MotionEvent event) {
        WYPoint point= Director.getInstance().convertToGL(event.getX(), event.getY());
        // Only horizontal travel counts. A start at x=100 flags at 106 but not at 104, and once
        // set the flag stays set until release even if the finger comes back.
        if(Math.abs(point.x-startx)>5){
            isMoving=true;
        }
        return super.wyTouchesMoved(event);
    }

    @Override
    public boolean wyTouchesEnded(MotionEvent event) {
        if(isMoving){
            isMoving=false;
            // The swipe sound plays at most once per drag, when the finger is lifted.
            AudioManager.playEffect(R.raw.sound_curve);
        }
        return super.wyTouchesEnded(event);
    }




    @Override
    public ViewGroup.LayoutParams setADLayoutParams() {
        // WIDTH is cast to int before the integer math. For example, a width of 1280 gives
        // 1280*52/100 = 665, and a height of 720 gives 720/8 = 90.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) WIDTH * 52 / 100, (int) HEIGHT / 8);
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
        return params;
    }
}
