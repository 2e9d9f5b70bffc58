// Stand-in for Matisse (com.zhihu.matisse): thumbnail loader type; the system picker needs none.
package com.zhihu.matisse.engine;

public interface ImageEngine {
}
