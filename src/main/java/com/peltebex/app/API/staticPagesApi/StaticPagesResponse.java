/*
 * Holds a parsed getStaticpages reply: a returnCode with a numeric result and a text, and a list
 * of pages, each with an id, a title and an HTML content string. All three classes are plain
 * getter and setter holders, and response stays null unless it is set, so callers check returnCode
 * before reading the pages.
 */
package com.peltebex.app.API.staticPagesApi;

import java.util.List;

/**
 * Reply of getStaticpages: the pages shown as tabs of the app info screen.
 */
public class StaticPagesResponse {

    private ReturnCodeEntity returnCode;
    private List<ResponseEntity> response;

    public void setReturnCode(ReturnCodeEntity returnCode) {
        this.returnCode = returnCode;
    }

    public void setResponse(List<ResponseEntity> response) {
        this.response = response;
    }

    public ReturnCodeEntity getReturnCode() {
        return returnCode;
    }

    public List<ResponseEntity> getResponse() {
        return response;
    }

    public static class ReturnCodeEntity {

        /**
         * The app's other reply checks accept a reply only when result is 1 and resultText equals
         * "success" ignoring case.
         */
        private int result;
        private String resultText;

        public void setResult(int result) {
            this.result = result;
        }

        public void setResultText(String resultText) {
            this.resultText = resultText;
        }

        public int getResult() {
            return result;
        }

        public String getResultText() {
            return resultText;
        }
    }

    public static class ResponseEntity {

        private String id;
        private String title;
        /** Page body (HTML). */
        private String content;

        public void setId(String id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
