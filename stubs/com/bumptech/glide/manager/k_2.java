// Stand-in: the image loader's shrunk request-manager retriever (a type only here).
package com.bumptech.glide.manager;

public class k_2 {
}
