/*
 * Makes every sword this handler starts skip the init step by setting byPassInit before it is
 * built.
 */
package app.session;

import com.lanravia.nargeel.sword.Sword;

public abstract class NoInitSwordHandler<T> extends BaseSwordHandler<T> {

    @Override
    protected void startSword(Sword.Builder<T> swordBuilder) {
        swordBuilder.byPassInit(true);
        super.startSword(swordBuilder);
    }

    public void reset() {
    }

    public boolean isInitRequired() {
        return false;
    }

}
