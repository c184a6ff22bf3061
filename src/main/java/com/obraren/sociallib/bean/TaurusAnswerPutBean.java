/*
 * Holds the server's reply to a submitted answer: a status code, a message, and a nested result
 * with the explanation and the answer tallies, all exposed through getters and setters.
 */
package com.obraren.sociallib.bean;

/**
 * The result of an answer from selectlist; code 0 is success, else msg tells why.
 */
public class TaurusAnswerPutBean {
    private int code;
    private String msg;
    /**
     * The nested result. TaurusAnswerView.putTabAnswerSuccess receives the whole bean, so the view
     * reaches the result through here.
     */
    private FirstDataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public FirstDataBean getData() {
        return data;
    }

    public void setData(FirstDataBean data) {
        this.data = data;
    }

    /**
     * The explanation, the chosen and the right option (1 true, 0 false) and the counts of right and wrong answers.
     */
    public static class FirstDataBean {
        private String titleContent;
        /**
         * Uses the same 1/0 encoding as the answer that RequestParamsBuilder.buildAnswerParams
         * sends; when it equals answerContent, the chosen option was the right one.
         */
        private int chooseOption;
        private int answerContent;
        /**
         * Tallies of right and wrong answers as the server returns them; this class only holds
         * them and computes nothing.
         */
        private int rightNum;
        private int wrongNum;

        public String getTitleContent() {
            return titleContent;
        }

        public void setTitleContent(String titleContent) {
            this.titleContent = titleContent;
        }

        public int getChooseOption() {
            return chooseOption;
        }

        public void setChooseOption(int chooseOption) {
            this.chooseOption = chooseOption;
        }

        public int getAnswerContent() {
            return answerContent;
        }

        public void setAnswerContent(int answerContent) {
            this.answerContent = answerContent;
        }

        public int getRightNum() {
            return rightNum;
        }

        public void setRightNum(int rightNum) {
            this.rightNum = rightNum;
        }

        public int getWrongNum() {
            return wrongNum;
        }

        public void setWrongNum(int wrongNum) {
            this.wrongNum = wrongNum;
        }
    }
}
