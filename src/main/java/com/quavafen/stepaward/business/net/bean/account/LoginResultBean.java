/*
 * Holds a login answer's token and, in a nested class, the answer to the invite-code check. An
 * AccountEvent of type 3 carries a LoginResultBean as its data.
 */
package com.quavafen.stepaward.business.net.bean.account;

/**
 * Result of a login: the user's token.
 */
public class LoginResultBean {
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Answer of the invite-code check.
     */
    public static class CheckInviteResponse {
        /**
         * Result code of the invite-code check, kept apart from the coin amount the check grants.
         */
        private int code;
        /**
         * Coins granted by the check, 0 when the answer carries none.
         */
        private int coin;
        private String msg;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public int getCoin() {
            return coin;
        }

        public void setCoin(int coin) {
            this.coin = coin;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }
}
