/*
 * Pairs an int code with an untyped value; both fields are public and mutable, and the getters
 * simply return them.
 */
package app.common;

public class TaggedValue {

    public int code;

    public Object value;

    public TaggedValue(int code, Object value) {
        this.code = code;
        this.value = value;
    }

    public int getCode() {
        return code;
    }

    public Object getValue() {
        return value;
    }
}
