package com.obraren.sociallib.bean;

/**
 * The daily question from indexAnswer, nested in its own envelope (only data is read).
 */
public class TaurusCircleAnswerBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The question.
     */
    public static class DataBean {
        private int id;
        private String titleContent;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitleContent() {
            return titleContent;
        }

        public void setTitleContent(String titleContent) {
            this.titleContent = titleContent;
        }
    }
}
