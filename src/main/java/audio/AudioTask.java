package audio;

/**
 * The task the game bridge queues on the engine view once it has given up audio focus (EngineBridge
 * on leaving the game), so that the engine hears of the focus change on its own thread. The engine
 * here is the plain stand-in (org.cocos2dx.lib), which plays no audio and has no focus entry point,
 * so the task has nothing to hand on.
 */
public final class AudioTask implements Runnable {
    @Override
    public void run() {
    }
}
