/*
 * Turns JSON text into a reply that holds a grand total and a shipping charge, plus a return code,
 * using Gson. The outer class and both nested classes each offer their own static objectFromData,
 * so a caller can parse the whole reply or just one part from a matching JSON fragment.
 */
package com.peltebex.app.API.assignShipToQuote;

import com.google.gson.Gson;

public class AssignShipToQuote {

    private ResponseEntity response;
    private ReturnCodeEntity returnCode;


    /**
     * Builds a new Gson on every call and fills fields whose names equal the JSON keys, so the
     * parts must arrive under "response" and "returnCode". A missing key leaves its field null, a
     * null input yields null, and malformed JSON makes Gson throw.
     */
    public static AssignShipToQuote objectFromData(String str) {

        return new Gson().fromJson(str, AssignShipToQuote.class);
    }



    public static class ResponseEntity {
        /**
         * Both amounts are kept as the text that was sent. No arithmetic happens here, so a caller
         * must parse them before adding or comparing.
         */
        private String grandtotal;
        private String ship_charge;


        public static ResponseEntity objectFromData(String str) {

            return new Gson().fromJson(str, ResponseEntity.class);
        }



        public String getGrandtotal() {
            return grandtotal;
        }


        public String getShip_charge() {
            return ship_charge;
        }

        public void setGrandtotal(String grandtotal) {
            this.grandtotal = grandtotal;
        }

        public void setShip_charge(String ship_charge) {
            this.ship_charge = ship_charge;
        }
    }

    public static class ReturnCodeEntity {
        /**
         * A JSON object without a result key leaves result at 0, which reads the same as an
         * explicit 0.
         */
        private int result;
        private String resultText;


        public static ReturnCodeEntity objectFromData(String str) {

            return new Gson().fromJson(str, ReturnCodeEntity.class);
        }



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

    public void setResponse(ResponseEntity response) {
        this.response = response;
    }

    public void setReturnCode(ReturnCodeEntity returnCode) {
        this.returnCode = returnCode;
    }

    public ResponseEntity getResponse() {
        return response;
    }

    public ReturnCodeEntity getReturnCode() {
        return returnCode;
    }
}
