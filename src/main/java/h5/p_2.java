package h5;

public interface p_2 {
    void e(String url);

    void onError(String message);
}
