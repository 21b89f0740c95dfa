/*
 * Central table of the server endpoint URLs used by the app's HTTP calls. Each one is built by
 * appending a path to BASE_URL when the class is initialised. Entries holding %s are format
 * templates: callers substitute values in placeholder order, for example with String.format,
 * before sending a request. Entries without %s are complete as they stand. Every constant here is
 * a compile-time constant string, so Java inlines the values into the classes that read them, and
 * changing BASE_URL means rebuilding those classes as well.
 */
package com.evvaren.frulttreez.base;

public class BaseUrl {
    /**
     * Prefix of every constant in this class except BASE_SOCKET and IMAGE_URL. It ends in a slash,
     * so each path below is appended without a leading one.
     */
    public static final String BASE_URL = "https://203.0.113.10/";
    public static final String BASE_SOCKET = "";

    /**
     * Standalone prefix for images, not derived from BASE_URL, so it has to be changed separately
     * from the other endpoints.
     */
    public static final String IMAGE_URL = "http://media-bucket.example/image/";

    //注册
    public static final String INVITE_REGISTER = BASE_URL + "ui/register?inviteById=%s";
    //注册验证码
    public static final String GET_REGISTER_CODE = BASE_URL + "sms/sendByRegister?phone=%s";
    //找回密码验证码
    public static final String GET_FIND_CODE = BASE_URL + "sms/sendByFind?phone=%s";
    //一键登录验证码
    public static final String GET_LOGIN_CODE = BASE_URL + "sms/sendByCodeLogin?phone=%s";
    //注册
    public static final String GET_REGISTER = BASE_URL + "user/register";

    //登录
    public static final String POST_LOGIN = BASE_URL + "user/login";

    /**
     * Code login path with no placeholder, unlike the sms send endpoints above, which take the
     * phone number in the query.
     */
    public static final String POST_LOGIN_PHONE = BASE_URL + "user/loginByCode";
    /**
     * Token login path; the URL has no placeholder, so no token travels in it.
     */
    public static final String POST_LOGON_TOKEN = BASE_URL + "user/loginByToken";
    /**
     * The two password endpoints hit different paths, editPassword and editPasswordByOld, and
     * neither URL carries parameters.
     */
    public static final String POST_FIND_PASSWORD = BASE_URL + "user/editPassword";
    public static final String POST_UPDATE_PASSWORD = BASE_URL + "user/editPasswordByOld";

    //获取用户信息
    public static final String GET_USER_GETINFO = BASE_URL + "user/getInfo?userId=%s";
    //编辑用户信息--上传头像 生日 昵称
    public static final String POST_EDIT = BASE_URL + "user/edit";
    //获取版本号
    public static final String GET_VERSION_SHOW = BASE_URL + "version/show";

    //获取广告列表
    public static final String GET_BANNER = BASE_URL + "banner/list";
    //资讯列表
    public static final String GET_ADVERTISEMENT = BASE_URL + "banner/advertisementList";

    //获取树市场数据
    public static final String GET_UI_TREEHALL = BASE_URL + "ui/treeHall";
    //获取消息列表
    public static final String GET_UI_MSGLIST = BASE_URL + "message/list";

    //获取说说列表
    public static final String GET_WISH_LIST = BASE_URL + "wish/list";

    //添加说说
    public static final String POST_ADD_WISH = BASE_URL + "wish/add";
    //获取个人说说
    public static final String GET_USER_WISH = BASE_URL + "wish/listByUserId";
    //获取回复说说
    public static final String GET_REPLY_WISH = BASE_URL + "wish/replyList";

    /**
     * One placeholder, the wish id: String.format(GET_DEL_WISH, 12) ends in wish/del?wishId=12.
     */
    public static final String GET_DEL_WISH = BASE_URL + "wish/del?wishId=%s";

    //获取说说点赞
    public static final String GET_FABULOUS_WISH = BASE_URL + "wish/fabulous?wishId=%s&userId=%s";
    /**
     * Takes only the wish id. GET_FABULOUS_WISH above takes two values in the order wishId then
     * userId, so format(GET_FABULOUS_WISH, 7, 3) ends in wishId=7&userId=3.
     */
    public static final String GET_ADDREADNUM_WISH = BASE_URL + "wish/addReadNum?wishId=%s";
    //用户答案
    public static final String GET_USER_ANSWER = BASE_URL + "user/getAnswerTypeList";
    //删除订单
    public static final String GET_ORDER_DEL = BASE_URL + "order/del";
    //获取所有订单
    public static final String GET_ALL_ORDER = BASE_URL + "order/user/allOrder";
    //获取待付款订单
    public static final String GET_PAY_ORDER = BASE_URL + "order/user/pendingPayment";
    /**
     * Like the two order lists above, these status-filtered lists sit under order/user/ and take
     * no placeholders.
     */
    public static final String GET_EVALUTE_ORDER = BASE_URL + "order/user/pendingEvaluation";
    public static final String GET_SEND_ORDER = BASE_URL + "order/user/pendingTack";
    public static final String GET_TAKE_ORDER = BASE_URL + "order/user/tradeing";
    public static final String GET_SALE_ORDER = BASE_URL + "order/user/returnGoodsList";
    //取消订单
    public static final String GET_ORDER_USERCANCLE = BASE_URL + "order/userCancle";
    /**
     * Completed-order list, back under order/user/, unlike the cancel path just above.
     */
    public static final String GET_COMPLETE_ORDER = BASE_URL + "order/user/completed";
    /**
     * Sits under user/, separate from the pay/ endpoints that follow.
     */
    public static final String POST_USER_ALIPAY = BASE_URL + "user/alipay";

    /**
     * Payment endpoints under pay/; none of them carries a placeholder.
     */
    public static final String POST_PAY_ALIPAY = BASE_URL + "pay/alipay";
    public static final String POST_PAY_WXPAY = BASE_URL + "pay/wxPay";
    public static final String POST_PAY_PAYFORACCOUNT = BASE_URL + "pay/payForAccount";
    /**
     * Recharge log creation lives under user/, not pay/.
     */
    public static final String POST_CREATE_EXCHARGE = BASE_URL + "user/createTopAccountLog";
    //服务电话
    public static final String GET_SERVICE_PHONE = BASE_URL + "dictionary/getByCode?code=%s";
    public static final String POST_USER_BINDACCOUNT = BASE_URL + "user/bindAccount";
    //购物车
    public static final String GET_SHOPPINGCART_LIST = BASE_URL + "shoppingCart/list?userId=%s";
    /**
     * Unlike the cart list above, the add, edit and delMore cart paths take no user id in the URL.
     */
    public static final String POST_SHOPPINGCART_ADD = BASE_URL + "shoppingCart/add";
    public static final String POST_SHOPPINGCART_EDIT = BASE_URL + "shoppingCart/edit";
    public static final String POST_SHOPPINGCART_DELMORE = BASE_URL + "shoppingCart/delMore";
    /**
     * Ordinary order creation; tree orders and special-goods orders use createTree and
     * createForSpecial instead.
     */
    public static final String POST_ORDER_CREATE = BASE_URL + "order/create";
    //创建鲜果订单树订单
    public static final String POST_ORDER_CREATETREE = BASE_URL + "order/createTree";
    //银行卡列表
    public static final String GET_LIST_BANK = BASE_URL + "bank/list";
    //修改默认收货地址
    public static final String POST_SET_ADDRESS = BASE_URL+"address/setDefault";
    /**
     * Delete takes the address id as its only placeholder, while list and getDefault below take
     * the user id.
     */
    public static final String GET_DEL_ADDRESS = BASE_URL+"address/del?addressId=%s";
    public static final String POST_ADD_ADDRESS = BASE_URL+"address/add";
    public static final String POST_EDIT_ADDRESS = BASE_URL+"address/edit";
    public static final String GET_LIST_ADDRESS = BASE_URL + "address/list?userId=%s";
    public static final String GET_DEFAULT_ADDRESS = BASE_URL + "address/getDefault?userId=%s";
    /**
     * One placeholder, the order id.
     */
    public static final String GET_ORDER_INFO = BASE_URL + "order/getOrderInfo?orderId=%s";
    /**
     * Same path as GET_TREEFRUIT_GETTREEAREALIST further down, so either constant reaches the same
     * endpoint.
     */
    public static final String GET_TREEFRUIT_TREEAREALIST = BASE_URL + "treeFruit/getTreeAreaList";
    public static final String FINDALLGOODSTYPE = BASE_URL + "goods/findAllGoodsType";
    public static final String GET_TREEFRUIT_GETTREECANTAKE = BASE_URL + "treeFruit/getTreeCanTake";
    public static final String GET_TREEFRUIT_GETTREETAKEMORE = BASE_URL + "treeFruit/getTreeTakeMore";
    public static final String GET_MYTREE_LISTBYAREAID = BASE_URL + "treeFruit/getMyTreeListByAreaId";
    /**
     * The area id goes in the single %s here, while GET_MYTREE_LISTBYAREAID above has no
     * placeholder.
     */
    public static final String GET_TREEFRUIT_GETTREEBYAREAID = BASE_URL + "treeFruit/getTreeByAreaId?areaId=%s";
    public static final String GET_TREEFRUIT_GETMYTREEPRINT = BASE_URL + "treeFruit/getMyTreePrint";
    public static final String GET_INDEXTREEACTION = BASE_URL + "treeFruit/indexTreeAction";
    public static final String POST_TREEFRUIT_TAKEFRUIT = BASE_URL + "treeFruit/takeFruit";
    public static final String GET_GOODS_SHOWBYGOODSID = BASE_URL + "goods/showByGoodsId";
    public static final String POST_ADD_EVALUTE = BASE_URL + "evaluate/add";

    public static final String GET_TREEFRUIT_SEARCHUSERINF = BASE_URL + "treeFruit/searchUserInfo";
    public static final String POST_TREEFRUIT_SALEFRUITLIST = BASE_URL + "treeFruit/saleFruitList";
    public static final String POST_TREEFRUIT_SALEFRUIT = BASE_URL + "treeFruit/saleFruit";
    public static final String GET_GOODS_SALEFRUITINFO = BASE_URL + "treeFruit/saleFruitInfo";
    public static final String GET_TREEFRUIT_GETMYFRUITPRINT = BASE_URL + "treeFruit/getMyFruitPrint";
    /**
     * The placeholder is an account id rather than a user id: format(GET_TREEFRUIT_GETFRUITINFO,
     * 5) ends in getFruitInfo?accountId=5.
     */
    public static final String GET_TREEFRUIT_GETFRUITINFO = BASE_URL + "treeFruit/getFruitInfo?accountId=%s";
    //拉取收藏列表
    public static final String GET_COLLECT_LIST = BASE_URL + "collect/getCollectListForGoods?userId=%s";
    //推荐商品
    public static final String GET_RECOMMED_TREE = BASE_URL + "goods/findForRecommed";
    //商品信息
    public static final String GET_GOODS_FINDGOODSINFOBYID = BASE_URL + "goods/findGoodsInfoById";
    //特殊商品列表
    public static final String POST_GOODS_USERGETSPECIALGOODSLIST = BASE_URL + "goods/userGetSpecialGoodsList";
    //特殊商品详情
    public static final String GET_GOODS_GETSPECIALGOODSINFO = BASE_URL + "goods/getSpecialGoodsInfo";

    //添加收藏
    public static final String GET_ADD_COLLECT = BASE_URL + "collect/add";

    /**
     * Friend adding sits under treeFruit/ alongside the friends list below.
     */
    public static final String GET_ADD_FRIEND = BASE_URL + "treeFruit/addFriends";

    //好友列表
    public static final String GET_TREEFRUIT_GETMYFRIENDSLIST = BASE_URL + "treeFruit/getMyFriendsList";

    public static final String GET_TREEFRUIT_GETTREEAREALIST = BASE_URL + "treeFruit/getTreeAreaList";
    public static final String POST_ORDER_CREATESPECIAL = BASE_URL + "order/createForSpecial";
    /**
     * Takes the user id in its one placeholder.
     */
    public static final String GET_CREATETCODE = BASE_URL + "user/createTCode?userId=%s";

    //获取流水记录
    public static final String GET_USER_GETUSERINMONEYLOG = BASE_URL + "user/getUserInMoneyLog";
    //获取流水记录
    public static final String GET_USER_GETUSERMONEYLOG = BASE_URL + "user/getUserMoneyLog";

    /**
     * Third money-log path beside getUserInMoneyLog and getUserMoneyLog above; each is a separate
     * endpoint.
     */
    public static final String GET_USER_USERINVITEMONEYLOG = BASE_URL + "user/getUserInviteMoneyLog";
    /**
     * Feedback and the agreement share the dictionary/ prefix with GET_SERVICE_PHONE, which looks
     * an entry up by code.
     */
    public static final String POST_FEED_BACK = BASE_URL + "dictionary/feedbackAdd";
    //用户协议
    public static final String USER_AGREEMENT = BASE_URL + "dictionary/agreement";
    public static final String POST_USERAPPLY_ADD = BASE_URL + "userApply/add";
    public static final String POST_TREEFRUIT_CREATESALEFRUIT = BASE_URL + "treeFruit/createSaleFruit";
    public static final String POST_TREEFRUIT_EXPRESSFRUITCHECKORCANCEL = BASE_URL + "treeFruit/expressFruitCheckOrCancel";
    public static final String POST_USER_GETMYFOOTPRINT = BASE_URL + "user/getMyFootPrint";
    public static final String POST_USER_ADDMYFOOTPRINT = BASE_URL + "user/addMyFootPrint";
    /**
     * The whole ids argument fills one %s, so several ids must already be joined into a single
     * string before formatting.
     */
    public static final String DELETE_DEL_FOOT = BASE_URL + "user/delFootPrint?ids=%s";
    public static final String POST_ORDER_USERCHECKORDER = BASE_URL + "order/userCheckOrder";
    public static final String GET_GOODS_FINDSHOPBYTYPEID = BASE_URL + "goods/findShopByTypeId";
    /**
     * Both trade lookups sit under order/io/, unlike the other order paths.
     */
    public static final String POST_ORDER_TRADEINFO = BASE_URL + "order/io/getTradeInfo";
    public static final String GET_ORDER_TRADEBYTAKENUM = BASE_URL + "order/io/getTradeByTakeNum";
    /**
     * This path starts with getTreeAreaList/, not treeFruit/.
     */
    public static final String GETTREEAREALIST_GETTREELISTBYAREA = BASE_URL + "getTreeAreaList/getTreeListByArea";

    public static final String POST_ADD_BANK = BASE_URL + "bank/add";
    /**
     * Bank deletion carries the record id in the URL, while add and edit carry none.
     */
    public static final String POST_DEL_BANK = BASE_URL + "bank/del?id=%s";
    public static final String GET_EDIT_BANK = BASE_URL + "bank/edit";
    public static final String GET_COUPON_LIST = BASE_URL + "coupon/list";
    /**
     * The only coupon endpoint with a placeholder, the user id.
     */
    public static final String GET_COUPON_LISTBYUSERID = BASE_URL + "coupon/listByUserId?userId=%s";
    public static final String GET_COUPON = BASE_URL + "coupon/get";
    public static final String GET_COUPON_LISTBYORDER = BASE_URL + "coupon/listByOrder";

    /**
     * Sending fruit to friends uses two separate treeFruit/ paths, zengFrendsFruit and
     * expressFruit.
     */
    public static final String POST_TREEFRUIT_ZENGFRENDSFRUIT = BASE_URL + "treeFruit/zengFrendsFruit";
    public static final String POST_TREEFRUIT_SENDGFRENDSFRUIT = BASE_URL + "treeFruit/expressFruit";
    /**
     * Another user/ payment path, beside POST_USER_ALIPAY.
     */
    public static final String POST_USER_WXPAY = BASE_URL + "user/wxPay";
}
