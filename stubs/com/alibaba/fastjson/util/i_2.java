// Stand-in: the JSON library's function type (the library is not on the class path).
package com.alibaba.fastjson.util;

public interface i_2 {
    Object apply_2(Object o);
}
