/*
 * Holds a flat reply made of a response string, a wishlist item id and a nested ReturnCodeEntity
 * carrying an int result and its text, all stored and returned unchanged by plain accessors.
 */
package com.peltebex.app.API.addToWishList_ApiResponse;

public class addToWishListResponse {

    private String response;
    /**
     * The item id is kept as text and stays null until setWishlist_item_id is called.
     */
    private String wishlist_item_id;
    private ReturnCodeEntity returnCode;


    /**
     * result reads 0 until it is set, so an unset code cannot be told apart from an explicit 0.
     */
    public static class ReturnCodeEntity {
        private int result;
        private String resultText;


        public int getResult() {
            return result;
        }


        public String getResultText() {
            return resultText;
        }

        public void setResult(int result) {
            this.result = result;
        }

        public void setResultText(String resultText) {
            this.resultText = resultText;
        }
    }



    public void setResponse(String response) {
        this.response = response;
    }

    public void setWishlist_item_id(String wishlist_item_id) {
        this.wishlist_item_id = wishlist_item_id;
    }

    public void setReturnCode(ReturnCodeEntity returnCode) {
        this.returnCode = returnCode;
    }

    public String getResponse() {
        return response;
    }

    public String getWishlist_item_id() {
        return wishlist_item_id;
    }

    public ReturnCodeEntity getReturnCode() {
        return returnCode;
    }
}
