package n4;

public class a_2 {
    public static final a_2 a = new a_2();
    public volatile boolean c;
}
