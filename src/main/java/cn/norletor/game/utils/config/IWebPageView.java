/*
 * Callbacks a web page host implements to report network errors and loading progress.
 */
package cn.norletor.game.utils.config;

public interface  IWebPageView {
  public void showNetworkError() ;
  public void updateProgress(int progress);

}
