// Stand-in: the image loader's shrunk concrete request options.
package com.bumptech.glide.request;

public class g_2 extends a_2 {
}
