// Stand-in: the image loader's shrunk request-manager tree node.
package com.bumptech.glide.manager;

public interface n_2 {
}
