/*
 * Holds ArticleCodeItemRender lists split into three groups named articles, photo and video.
 */
package com.obnefen.medical.mobilklinik.bll

import com.obnefen.medical.mobilklinik.modelrenders.ArticleCodeItemRender

data class ArticlesCodeItemFiltering(
        val articles: List<ArticleCodeItemRender>,
        val photo: List<ArticleCodeItemRender>,
        val video: List<ArticleCodeItemRender>
)
