/*
 * Runnable that shows its message field as a toast through UIUtils.showToastMessage.
 */
package cn.norletor.game.utils;

class ToastRunnable implements Runnable {
    String message;

    @Override
    public void run() {
        UIUtils.showToastMessage(message);
    }
}
