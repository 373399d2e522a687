package top.zibin.luban.io;

/** App logic: a closure holder; c is an errors.ErrorCallback. */
public class a_2 {
    public Object c;
}
