/*
 * Holds the app's network addresses as string constants: full base URLs for hosts, relative
 * endpoint paths, a map-search URI, and query suffixes for image URLs. Nothing is computed here.
 * Every member is a public static final String, so each is a compile-time constant that the
 * compiler copies into its callers, and a changed value only reaches code that is recompiled.
 * Endpoint paths carry no leading slash and BASE_URL ends with one, so BASE_URL + login yields the
 * host, a single slash, then login.
 */
package cn.sellario.base.app;

/**
 * Some constants share a value: getMoneyList and myWallet both hold user/withdrawal/list, so
 * editing one leaves the other unchanged.
 */
public class URLs {

    /**
     * The trailing slash is the separator the relative paths below rely on; without it the host
     * would run straight into the first path segment.
     */
    public static final String BASE_URL ="https://api.example/";
    /**
     * A second host in the same form as BASE_URL. The paths whose names start with ks_ begin with
     * faceid/v3 rather than the user/ or post/ segments used elsewhere.
     */
    public static final String KS_URL ="https://api.megvii.com/";

    /**
     * A custom-scheme URI rather than an http address, so it is complete on its own and is not
     * joined with BASE_URL or MAP_URL.
     */
    public static final String SEARCH_URL ="qqmap://map/search";

    /**
     * accurateSearch and userSearch sit directly under the host, with no parent segment before
     * them.
     */
    public static final String accurateSearch ="accurate_search";

    /*** 搜索模糊 */
    public static final String userSearch ="user_search";

    /*** 提交客服信息 */
    public static final String customerInfo ="customer_info";

    /*** 提现列表 */
    public static final String getMoneyList ="user/withdrawal/list";

    /*** 提现 */
    public static final String withdrawal ="user/withdrawal/add";
    /*** 提现列表 */
    public static final String myWallet ="user/withdrawal/list";

    /*获取坐标*/
    public static final String changeXy = "change/lon_lat";

    /**
     * 检测new手机号是否可用接口
     */
    public static final String checknewphone ="user/phone/edit/checknewphone";

    /**
     * 检测old手机号是否可用接口
     */
    public static final String checkoldphone ="user/phone/edit/checkoldphone";

    /**
     * 手机号更换
     */
    public static final String editPhone ="user/phone/edit";

    /**
     * Follows the same user/<field>/edit shape as editPhone above.
     */
    public static final String editUserName ="user/username/edit";

    /*** 添加举报 */
    public static final String addReport ="complain/add";

    /*** 举报列表 */
    public static final String getReport ="complain/types";

    /*** 人脸检测 */
    public static final String faceDetect ="user/face/detect";

    /*** 删除帖子 */
    public static final String postDel ="post/delete";

    /*** 修改帖子 */
    public static final String postEdit ="post/edit";

    /*** 添加相册 */
    public static final String addGallery ="user/albums/add";

    /*获取认证所需令牌（token）*/
    public static final String getToken ="user/realperson/getverifytoken";

    /*获取人工审核所需令牌（token）*/
    public static final String getAliYunToken ="user/realperson/getmanualverifytoken";

    /*人脸识别*/
    public static final String ks_getBizToken ="faceid/v3/sdk/get_biz_token";

    /*认证状态*/
    public static final String authCardState = "user/realperson/getstatus";

    /*人工认证状态*/
    public static final String authCardStateNew = "user/realperson/getmanualverifyresult";

    /**
     * Shares the faceid/v3/sdk prefix with ks_getBizToken, so a change to that version segment has
     * to be made in both constants.
     */
    public static final String ks_verify ="faceid/v3/sdk/verify";

    /*用户身份认证*/
    public static final String examineAnVerify2 ="certification/v2/examine_and_verify";

    /*用户身份认证*/
    public static final String examineAnVerify ="certification/examine_an_verify";

    /**
     * 人脸比对次数
     */
    public static final String getFaceCount="user/check/comparison/num";

    /**
     * 获取帖子列表
     */
    public static final String postList ="post/list";

    /**
     * 获取帖子搜索
     */
    public static final String postSearch ="post/search";

    /**
     * 添加帖子浏览量
     */
    public static final String postPoint ="post/point";

    /*** 帖子详情 */
    public static final String postDetail ="post/detail";

    public static final String home ="home";
    public static final String cities ="cities";
    public static final String infos ="user/infos";
    public static final String edit ="user/infos/edit";
    public static final String someInfos ="user/infos/username_avatar";
    public static final String send_sms ="send_sms";
    /**
     * isexist and isnotexist are two separate paths under checkphone, not one endpoint switched by
     * a parameter.
     */
    public static final String isexist ="checkphone/isexist";
    public static final String isnotexist = "checkphone/isnotexist";
    public static final String register ="register";
    public static final String login ="login";
    public static final String fgpassword ="fgpassword";
    /**
     * The segment here is the singular info, while infos, edit and someInfos all use user/infos.
     */
    public static final String config ="user/info/config";
    public static final String myCredit ="user/mycredit";
    public static final String inviteList ="user/invitation/list";

    /*** 积分记录 */
    public static final String getRecordList ="user/mycredit/record/list";

    /*** 充值 */
    public static final String recharge ="appointment/credit/recharge";

    /**
     * These user/ paths nest two or three segments deep; seen is the only one with a single
     * segment after user/.
     */
    public static final String fans ="user/fans/list";
    public static final String addFollow ="user/follow/add";
    public static final String seen ="user/seen";
    public static final String dynamic ="user/dynamic/posts";
    public static final String discussDynamic ="user/dynamic/comments";

    /*** 发布约会 */
    public static final String addAppointment ="appointment/add";

    /*** 用户约会列表 */
    public static final String myAppointmentList ="user/myappointment/list";

    /*** 约会大厅 */
    public static final String getAppointmentList ="appointment/list";

    /*** 约会详情 */
    public static final String getAppointmentDetail ="appointment/detail";

    /*** 参加约会 */
    public static final String toJoin ="appointment/enroll/add";

    /*** 约会评论列表 */
    public static final String appCommentList ="appointment/comment/list";

    /*** 添加评论 */
    public static final String addComment2 ="appointment/comment/add";

    /*** 取消约会 */
    public static final String appointDelete ="appointment/delete";

    /*** 完成约会 */
    public static final String appointFinish ="appointment/finish";

    /*** 获取报名列表 */
    public static final String getJoinList ="appointment/enroll/list";

    /*** 添加回复 */
    public static final String replyAdd2 ="appointment/comment/reply/add";

    /*** 回复列表 */
    public static final String replyList2 ="appointment/comment/reply/list";

    /*** 确定参与约会的人 */
    public static final String confirmUser ="appointment/enroll/confirm";

    /*** 不见面列表 */
    public static final String notSeeList ="appointment/notsee";

    /* 获取相册 */
    public static final String gallery ="user/albums";

    /*获取认证城市列表*/
    public static final String certificationCityList ="certification/city/list";

    /*** 获取认证列表 */
    public static final String certificationList ="certification/list";

    /**
     * The only path rooted at account/; token_set's path also contains account, but it starts with
     * user/.
     */
    public static final String add ="account/add";

    /*取用户未读*/
    public static final String dynamicUnread = "notification/unread";

    /*提交用户认证信息*/
    public static final String authEduJobHouse = "user/authentication/apply";

    public static final String authState = "user/auth/status/list";

    /**
     * Despite the token_ name, the path edits an account protection status under user/account.
     */
    public static final String token_set = "user/account/protection/status/edit";

    public static final String safety_center_image = "system/safety_center_image";

    /**
     * notice, noticeDetail and noticeUnreadNum all share the platformnotices root, so renaming
     * that root means editing all three.
     */
    public static final String notice = "platformnotices";

    public static final String noticeDetail = "platformnotices/detail";

    public static final String noticeUnreadNum = "platformnotices/unread_num";

    /*服务反馈*/
    public static final String service = "user/leave/messages/add";

    /*功能反馈*/
    public static final String feedback = "user/feedback/add";

    /*情感状态修改*/
    public static final String userState = "user/emotional/state/edit";

    /**
     * getEvaluates and addEvaluates differ only in their last segment, list versus add.
     */
    public static final String getEvaluates ="user/evaluates/list";

    public static final String addEvaluates ="user/evaluates/add";

    public static final String getBlock ="post/block";

    /*查看对方评论理由*/
    public static final String commentList ="post/comment/list";

    /**
     * commentList, commentPoint, replyList, addComment and replyAdd sit under post/comment.
     * addComment2, replyList2 and replyAdd2 reach the matching actions under appointment/comment.
     */
    public static final String commentPoint ="post/comment/point";

    /*查看对方评论的回复理由*/
    public static final String replyList ="post/comment/reply/list";

    /*添加理由*/
    public static final String addComment ="post/comment/add";

    /*高净值相关接口*/
    public static final String prefectureHigh ="prefecture/high_net_worth";
    /**
     * prefectureJoinOrExit is this same path with /enter_or_out appended, so the two must change
     * together.
     */
    public static final String prefectureNomarry ="prefecture/alliance_without_marriage";
    public static final String prefectureIn ="prefecture/where_info";

    /*优质会员*/
    public static final String prefectureMember ="prefecture/quality";

    /*加入或退出联盟*/
    public static final String prefectureJoinOrExit ="prefecture/alliance_without_marriage/enter_or_out";

    /*添加该理由的回复*/
    public static final String replyAdd ="post/comment/reply/add";

    /*动态相关接口*/
    public static final String addDynamic ="dynamics/add";
    /**
     * The dynamics/ paths form one group. taDynamicList and taCommentList insert a user segment
     * before list.
     */
    public static final String delDynamic ="dynamics/delete";
    public static final String dynamicList ="dynamics/list";
    public static final String dynamicDetail ="dynamics/detail";
    public static final String dynamicPoint ="dynamics/point";
    public static final String addComments ="dynamics/comment/add";
    public static final String delComment ="dynamics/comment/delete";
    public static final String taDynamicList ="dynamics/user/list";
    public static final String taCommentList ="dynamics/user/comment/list";

    /*获取自己的消息和回复*/
    public static final String commentNews ="dynamics/comment/notification/list";

    /*获自己的点赞消息列表*/
    public static final String pointNews ="dynamics/point/notification/list";

    public static final String offline ="user/offline/apply";

    /*腾讯地图接口*/
    public static final String MAP_URL ="https://apis.map.qq.com";
    /**
     * Unlike the BASE_URL paths, these three begin with a slash and MAP_URL has no trailing one,
     * so MAP_URL + map_poi yields a single separator, while BASE_URL + map_poi would yield a
     * doubled slash.
     */
    public static final String map_poi ="/ws/place/v1/search";
    public static final String map_location ="/ws/geocoder/v1";
    public static final String map_getpano ="/ws/streetview/v1/getpano";

    /*获取信用规则*/
    public static final String creditRule ="system/credit_notes";

    public static final String inviteRule ="system/activity_rules";

    /*约会须知*/
    public static final String datingRule ="system/dating_instructions";

    /*用户协议*/
    public static final String userAgreement ="system/user_agreement";

    /*版本更新*/
    public static final String updateVersion ="app_version_info";

    /*关于我们*/
    public static final String about ="system/system/about_duiyu";

    /*首页广告图*/
    public static final String adverImage ="system/ad_image";

    /*隐私政策*/
    public static final String privacyPolicy ="system/privacy_policy";

    /*关于vip会员*/
    public static final String vipMemberUrl ="system/vip_member_url";

    /*首页链接*/
    public static final String homepageUrl ="system/homepage_url";

    /**
     * Image host with a trailing slash; an IMAGE_ suffix goes after the full image path, as in
     * IMAGE_URL + path + IMAGE_WIDTH_120.
     */
    public static final String IMAGE_URL ="https://images.example/";

    /**
     * Each suffix opens a query string with ?, so it fits only an image URL that has no query yet.
     * IMAGE_GAOSI and IMAGE_WIDTH_450 name a stored style instead of listing operations.
     */
    public static final String IMAGE_GAOSI ="?x-oss-process=style/gaosi";
    public static final String IMAGE_WIDTH_450 ="?x-oss-process=style/width_size";
    /**
     * These three spell out their operations inline and differ only in the w_ value, which matches
     * the number in each name: 250, 300 and 120.
     */
    public static final String IMAGE_WIDTH_250 ="?x-oss-process=image/auto-orient,1/resize,m_lfit,w_250/format,png";
    public static final String IMAGE_WIDTH_300 ="?x-oss-process=image/auto-orient,1/resize,m_lfit,w_300/format,png";
    public static final String IMAGE_WIDTH_120 ="?x-oss-process=image/auto-orient,1/resize,m_lfit,w_120/format,png";

    public static final String banners = "banners";
    /**
     * Relative to BASE_URL like the post/ paths above; its place in the class does not affect its
     * value.
     */
    public static final String postAdd = "post/add";

    //支付接口
    public static final String aliPay ="pay/alipay";
    /**
     * aliPay, wechatPay and walletPay all sit under pay/ and differ only in their last segment.
     */
    public static final String wechatPay ="pay/wechat_pay";
    public static final String walletPay ="pay/balance";
}
