/*
 * Receives the coin reward from CoinAwardHelper and whether to show a toast.
 */
package app.coin.callback;

public interface CoinAwardListener {

    void onCoinAwarded(int reward, boolean showToast);
}
