/*
 * Holds the code and message of a face-check result and a nested verification object whose ref1
 * entry carries a confidence score; reaching the score takes
 * getVerification().getRef1().getConfidence().
 */
package com.sellario.hunlian.bean;

/**
 * The face verification result. result_code 1000 or 2000 comes with a comparison score.
 */
public class KsResultBean {
    private int result_code;
    private String result_message;
    /**
     * Either level of that chain can be null when it was not set, so each step needs a check
     * before the score is read.
     */
    private VerificationBean verification;

    public int getResult_code() {
        return result_code;
    }

    public void setResult_code(int result_code) {
        this.result_code = result_code;
    }

    public String getResult_message() {
        return result_message;
    }

    public void setResult_message(String result_message) {
        this.result_message = result_message;
    }

    public VerificationBean getVerification() {
        return verification;
    }

    public void setVerification(VerificationBean verification) {
        this.verification = verification;
    }

    /**
     * Static nested classes need no outer instance, so they can be created on their own.
     */
    public static class VerificationBean {
        private Ref1Bean ref1; // 与参考图 1 的比对结果

        public Ref1Bean getRef1() {
            return ref1;
        }

        public void setRef1(Ref1Bean ref1) {
            this.ref1 = ref1;
        }
    }

    public static class Ref1Bean {
        private double confidence;

        public double getConfidence() {
            return confidence;
        }

        public void setConfidence(double confidence) {
            this.confidence = confidence;
        }
    }
}
