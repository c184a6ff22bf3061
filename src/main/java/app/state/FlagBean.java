/*
 * Mutable holder for one boolean flag, false until set.
 */
package app.state;

public class FlagBean {

    private boolean flag;

    public boolean getFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
