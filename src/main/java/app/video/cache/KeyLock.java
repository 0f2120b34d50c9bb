/*
 * Makes callers wait while any other caller holds the same string key. VideoDownloader uses it so
 * that only one download of a given URL runs at a time.
 */
package app.video.cache;

import java.util.Vector;
import java.util.concurrent.Semaphore;

public class KeyLock {

    private Semaphore lock;
    private Vector<String> keys;

    public KeyLock() {
        this.lock = new Semaphore(1);
        keys = new Vector<String>();
    }

    /**
     * The semaphore makes the check and the add one step. While the key is held, the loop releases
     * the semaphore, yields and tries again.
     */
    public void addKey(String key) throws InterruptedException {
        while (true) {
            lock.acquire();
            if (!keys.contains(key)) {
                keys.add(key);
                lock.release();
                break;
            } else {
                lock.release();
                Thread.yield();
            }
        }
    }

    public void removeKey(String key) {
        keys.remove(key);
    }
}
