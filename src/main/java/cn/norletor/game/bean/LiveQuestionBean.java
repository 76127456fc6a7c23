/*
 * Pairs a question string with a selected flag; the constructor sets only the question, so a new
 * instance starts unselected (false).
 */
package cn.norletor.game.bean;

public class LiveQuestionBean {

    private String question;
    private boolean isSelect;

    public LiveQuestionBean(String question) {
        this.question = question;
    }

    public String getQuestion() {
        return question;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
