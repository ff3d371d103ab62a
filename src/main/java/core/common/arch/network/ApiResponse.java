package core.common.arch.network;

/**
 * The answer of one API call as the call adapters fill it: status stays 0 on success (data set);
 * otherwise status is the failure code and message says why.
 */
public class ApiResponse<T> {

    private int status;
    private String message;
    private T data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
