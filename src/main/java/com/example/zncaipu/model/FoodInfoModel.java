/*
 * Maps the recipe detail response: the common response fields come from HttpResModel and the
 * recipe itself sits under root. RootBean nests the author, the one-key cooking parameters with
 * the device models that may run them, main and secondary ingredients, ordered steps, recommended
 * recipes, the cover and the video. Only myCollect and myNice have setters, so those two flags are
 * the only values that can be changed on an existing object. Counts such as collect_num and
 * nice_num are strings, so they must be parsed before any arithmetic.
 */
package com.example.zncaipu.model;

import com.example.zncaipu.base.http.HttpResModel;

import java.util.List;

/**
 * 菜谱详情
 */
public class FoodInfoModel extends HttpResModel {
    /**
     * Null unless the response filled it, so check it before chaining getRoot() calls.
     */
    private RootBean root;

    public RootBean getRoot() {
        return root;
    }

    public static class RootBean {
        private String title;
        private String collect_num;//收藏数量
        private String nice_num;//点赞数量
        private String tips;
        private String createtime;
        private member member;//作者
        private NoopsycheBean noopsyche;//一键烹饪参数
        private MaterialsBean materials;//用料
        private List<StepBean> step;//步骤
        private List<CaiPuModel> production;//推荐菜谱
        private ImgCoverModel cover;
        private VideoBean video;
        private boolean myCollect;//自己已收藏
        private boolean myNice;//自己已点赞

        public String getTitle() {
            return title;
        }

        public String getCollect_num() {
            return collect_num;
        }

        public String getNice_num() {
            return nice_num;
        }

        public String getTips() {
            return tips;
        }

        public String getCreatetime() {
            return createtime;
        }

        public member getMember() {
            return member;
        }

        public NoopsycheBean getNoopsyche() {
            return noopsyche;
        }

        public MaterialsBean getMaterials() {
            return materials;
        }

        public List<StepBean> getStep() {
            return step;
        }

        public List<CaiPuModel> getProduction() {
            return production;
        }

        public ImgCoverModel getCover() {
            return cover;
        }

        public VideoBean getVideo() {
            return video;
        }

        public boolean isMyCollect() {
            return myCollect;
        }

        public void setMyCollect(boolean myCollect) {
            this.myCollect = myCollect;
        }

        public boolean isMyNice() {
            return myNice;
        }

        public void setMyNice(boolean myNice) {
            this.myNice = myNice;
        }

        /**
         * The class name is lower case and equals the field name member, so inside RootBean the
         * type and the field share one name. Rename both together.
         */
        public static class member {
            private String head_portrait;
            private String nickname;

            public String getHead_portrait() {
                return head_portrait;
            }

            public String getNickname() {
                return nickname;
            }
        }

        public static class NoopsycheBean {
            private List<ParamsBean> params;
            private List<ProductsBean> products;//可以烹饪的设备型号

            public List<ParamsBean> getParams() {
                return params;
            }

            public List<ProductsBean> getProducts() {
                return products;
            }

            /**
             * One cooking stage. Time is an int in seconds, while temperature is a string that
             * needs parsing before any calculation. If a stage is copied into CodeFoodStepModel,
             * time has to become text and cm_code has to be narrowed to a byte. In that narrowing,
             * values above 127 wrap to negative numbers.
             */
            public static class ParamsBean {
                private String name;
                private int time;//秒
                private String temperature;//℃
                private int step;
                private int cm_code;//模式

                public String getName() {
                    return name;
                }

                public int getTime() {
                    return time;
                }

                public String getTemperature() {
                    return temperature;
                }

                public int getStep() {
                    return step;
                }

                public int getCm_code() {
                    return cm_code;
                }
            }

            public static class ProductsBean {
                private String id;//设备型号id

                public String getId() {
                    return id;
                }
            }
        }

        /**
         * Both lists reuse BuZhouModel, so each entry has a title and an amount. Neither getter
         * turns null into an empty list, unlike YuSheMoreModel.getCustomize.
         */
        public static class MaterialsBean {
            private List<BuZhouModel> main;//主料
            private List<BuZhouModel> second;//辅料

            public List<BuZhouModel> getMain() {
                return main;
            }

            public List<BuZhouModel> getSecond() {
                return second;
            }
        }

        /**
         * One step's text with a picture, using the same ImgCoverModel type as the recipe cover.
         */
        public static class StepBean {
            private String content;
            private ImgCoverModel cover;

            public String getContent() {
                return content;
            }

            public ImgCoverModel getCover() {
                return cover;
            }
        }

        /**
         * Wraps only the video address, and the video field on RootBean may itself be null, so
         * check both levels.
         */
        public static class VideoBean {
            private String url;

            public String getUrl() {
                return url;
            }
        }
    }
}
