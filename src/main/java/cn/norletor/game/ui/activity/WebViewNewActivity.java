/*
 * Declares a subclass of AgentWebActivity that adds nothing and inherits all of its behavior.
 */
package cn.norletor.game.ui.activity;

public class WebViewNewActivity extends AgentWebActivity {


}
