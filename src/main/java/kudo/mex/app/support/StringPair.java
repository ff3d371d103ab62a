package kudo.mex.app.support;

public class StringPair {
    /**
     * Constructing one records nothing; the class has no fields or methods.
     */
    public StringPair(String first, String second) {
    }
}
