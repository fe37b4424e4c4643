/*
 * Holds one recipe entry: its id, title, cover image, cover display settings, cook mode,
 * interaction counts and the posting member. Counts are kept as strings, and the like flag is a
 * primitive boolean, so it reads false when never set. Three getters keep null away from callers:
 * getCover_view and getMember substitute empty values, and getCover_type hides the stored type
 * whenever no cover view is set. The other getters return their fields unchanged and may return
 * null.
 */
package com.example.zncaipu.model;

public class CaiPuModel {
    private String id;//Y(String)：菜谱id
    private String title;//Y（String）：标题
    private ImgCoverModel cover;//菜谱封面

    private String cover_type;//1: 不裁剪 2: 设置宽度 3: 设置高度 4: 设置宽度和高度
    private String cover_view;
    private String cook_mode;//1: 蒸 2: 空气炸 3: 空气炸+蒸
    private String noopsyche_type;//空气炸的类型 2(deffrost): 解冻，3(microwave): 微波，4(fire): 循环风，5(reheat): 复热，6(bake): 烘焙
    private String collect_num;//收藏数量
    private String nice_num;//点赞数量
    private String comment_num;//评论数量
    private boolean myNice;//N（bool）：true代表自己已点赞，false代表否
    private MemberBean member;//用户信息

    public String getNoopsyche_type() {
        return noopsyche_type;
    }

    public void setNoopsyche_type(String noopsyche_type) {
        this.noopsyche_type = noopsyche_type;
    }

    public String getCook_mode() {
        return cook_mode;
    }

    public void setCook_mode(String cook_mode) {
        this.cook_mode = cook_mode;
    }

    /**
     * Author details nested in a recipe; any of its fields may be null when the member was never
     * filled.
     */
    public static class MemberBean {
        private String id;
        private String head_portrait;
        private String nickname;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getHead_portrait() {
            return head_portrait;
        }

        public void setHead_portrait(String head_portrait) {
            this.head_portrait = head_portrait;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ImgCoverModel getCover() {
        return cover;
    }

    public void setCover(ImgCoverModel cover) {
        this.cover = cover;
    }

    public String getCover_type() {
        // The type depends on cover_view: with no view the result is "" even if a type was set, so
        // cover_type "2" with cover_view null gives "". With a view set, cover_type is returned as
        // stored, and that can itself be null.
        if (cover_view == null) {
            return "";
        } else {
            return cover_type;
        }
    }

    public void setCover_type(String cover_type) {
        this.cover_type = cover_type;
    }

    public String getCover_view() {
        // Null becomes "" so callers can compare or display the value without a null check.
        return cover_view == null ? "" : cover_view;
    }

    public void setCover_view(String cover_view) {
        this.cover_view = cover_view;
    }

    public String getCollect_num() {
        return collect_num;
    }

    public void setCollect_num(String collect_num) {
        this.collect_num = collect_num;
    }

    public String getNice_num() {
        return nice_num;
    }

    public void setNice_num(String nice_num) {
        this.nice_num = nice_num;
    }

    public String getComment_num() {
        return comment_num;
    }

    public void setComment_num(String comment_num) {
        this.comment_num = comment_num;
    }

    public boolean isMyNice() {
        return myNice;
    }

    public void setMyNice(boolean myNice) {
        this.myNice = myNice;
    }

    public MemberBean getMember() {
        // A missing member yields a new empty MemberBean that is not stored, so setters called on
        // it are lost; use setMember to attach one.
        return member == null ? new MemberBean() : member;
    }

    public void setMember(MemberBean member) {
        this.member = member;
    }
}
