// Stand-in: the image loader's shrunk pooled resource (a type only here).
package com.bumptech.glide.load.engine;

public class x_2 {
}
