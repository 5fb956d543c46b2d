/*
 * Declares HTTP endpoints as a Retrofit service interface. On each method, the annotations give
 * the verb, the path and where the arguments go. Each method returns a cold RxJava 2 Flowable:
 * nothing is sent until subscription, and every subscription sends a new request. A success emits
 * one parsed body and completes, while a non-2xx status arrives as an error. Paths starting with a
 * slash resolve against the host root and drop any path in the base URL. The rest are appended to
 * the base URL's path, so the two groups diverge whenever the base URL carries a path.
 */
package com.telribex.android;

import com.telribex.android.bean.AddressBean;
import com.telribex.android.bean.AuditionBean;
import com.telribex.android.bean.BaseBean;
import com.telribex.android.bean.CourseChatBean;
import com.telribex.android.bean.CourseLiveBean;
import com.telribex.android.bean.CourseLiveDetailBean;
import com.telribex.android.bean.CourseRefundBean;
import com.telribex.android.bean.DeviceInfoBean;
import com.telribex.android.bean.DeviceReportBean;
import com.telribex.android.bean.ForgetPasswordBean;
import com.telribex.android.bean.HandOutBean;
import com.telribex.android.bean.IMUserSignBean;
import com.telribex.android.bean.IntegralBean;
import com.telribex.android.bean.IntegralRecordBean;
import com.telribex.android.bean.InvoiceBean;
import com.telribex.android.bean.LoginBean;
import com.telribex.android.bean.MessageBean;
import com.telribex.android.bean.MyCourseBean;
import com.telribex.android.bean.MyCourseCategoryBean;
import com.telribex.android.bean.MyDeviceBean;
import com.telribex.android.bean.MyDeviceLoginBean;
import com.telribex.android.bean.NewCourseBean;
import com.telribex.android.bean.NewCourseCategory;
import com.telribex.android.bean.NewsBean;
import com.telribex.android.bean.NewsDetailBean;
import com.telribex.android.bean.PracticeHomeCategoryBean;
import com.telribex.android.bean.ProtocolBean;
import com.telribex.android.bean.QuestionCategorysBean;
import com.telribex.android.bean.QuestionUserCategorysBean;
import com.telribex.android.bean.QuestionnairesBean;
import com.telribex.android.bean.RequestCancelCollectCourseBody;
import com.telribex.android.bean.RequestCancelCollectExercisesBody;
import com.telribex.android.bean.RequestChangeUserInfoBody;
import com.telribex.android.bean.RequestCommitAnswerBody;
import com.telribex.android.bean.RequestPayBody;
import com.telribex.android.bean.Response;
import com.telribex.android.bean.ResponseAfterSaleDetailInfo;
import com.telribex.android.bean.ResponseAliPayInfo;
import com.telribex.android.bean.ResponseBannerInfo;
import com.telribex.android.bean.ResponseCheckReportInfo;
import com.telribex.android.bean.ResponseCollectCourseInfo;
import com.telribex.android.bean.ResponseCollectExercisesInfo;
import com.telribex.android.bean.ResponseCommentListInfo;
import com.telribex.android.bean.ResponseCommitAnswerInfo;
import com.telribex.android.bean.ResponseCourseApplyInfo;
import com.telribex.android.bean.ResponseCourseClassListInfo;
import com.telribex.android.bean.ResponseCourseListInfo;
import com.telribex.android.bean.ResponseCoursePracticeListInfo;
import com.telribex.android.bean.ResponseCourseSortTypeInfo;
import com.telribex.android.bean.ResponseCourseTypeInfo;
import com.telribex.android.bean.ResponseExercisesAnalysisInfo;
import com.telribex.android.bean.ResponseExercisesDetailInfo;
import com.telribex.android.bean.ResponseExercisesListInfo;
import com.telribex.android.bean.ResponseFirstBgInfo;
import com.telribex.android.bean.ResponseLiveStatusInfo;
import com.telribex.android.bean.ResponseLoginStatusInfo;
import com.telribex.android.bean.ResponseMonthCardInfo;
import com.telribex.android.bean.ResponseMonthClassInfo;
import com.telribex.android.bean.ResponseMyCourseInfo;
import com.telribex.android.bean.ResponseServerQuestionListInfo;
import com.telribex.android.bean.ResponseUserInfo;
import com.telribex.android.bean.ResponseUserMessageListInfo;
import com.telribex.android.bean.ResponseUserUnreadNumInfo;
import com.telribex.android.bean.ResponseWeChatPayInfo;
import com.telribex.android.bean.SmallCourseUserBean;
import com.telribex.android.bean.TagSheetBean;
import com.telribex.android.bean.TagsBean;
import com.telribex.android.bean.Upgrade;
import com.telribex.android.bean.UserChangePhoneBean;
import com.telribex.android.bean.UserConfig;
import com.telribex.android.bean.VideoProgressBean;
import com.telribex.android.bean.VideoRecordsBean;
import com.telribex.android.cos.ResponseTempSignInfo;

import io.reactivex.Flowable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * 接口
 *  */

public interface Api {
    /**
     * Sends the category id as a query parameter. Because it is a primitive int it is always
     * present and can never be skipped the way a null String query value would be. For categoryId
     * 7 the request is GET /api/v1/questionnaires?category_id=7. The leading slash makes this an
     * absolute path, unlike the slash-less newApi endpoints, so any path segment in the base URL
     * is ignored. Compare getCoursePracticeList, which reads the unversioned /api/questionnaires
     * path with paging and an is_app flag and parses into a different response type.
     */
    @GET("/api/v1/questionnaires")
    Flowable<QuestionnairesBean> getQuestionnaires(@Query("category_id")int categoryId);

    /**
     * Overloads the getCourseList that takes a query map, and Java picks between them by argument
     * type. An OkHttp RequestBody selects this POST to newApi/course/list, while a Map selects the
     * GET on /api/course/categroy/level/three, and the two return different bean types. Retrofit
     * hands a RequestBody parameter to the request unchanged, without any converter. The caller
     * therefore decides both the encoding and the content type through the body's own media type.
     * The path has no leading slash, so it is appended to the base URL's path rather than resolved
     * from the host root.
     */
    @POST("newApi/course/list")
    Flowable<NewCourseBean> getCourseList(@Body RequestBody body);

    @GET("newApi/live/list")
    Flowable<CourseLiveBean> getCourseLiveList(@QueryMap Map<String,String> params);

    /**
     * Posts a caller-built OkHttp RequestBody as it is, with no converter applied to this
     * parameter type. The field layout, encoding and Content-Type of the request all come from how
     * the caller created that body. The relative path means the request goes under the base URL's
     * path, not the host root. The reply is parsed into NewsBean by the converter registered on
     * the Retrofit instance. The matching detail call, getNewsDetail, takes a single numeric id in
     * the path instead of a body.
     */
    @POST("newApi/news/list")
    Flowable<NewsBean> getNewsList(@Body RequestBody body);

    /**
     * The int id is turned into its decimal string and substituted for the {id} placeholder, so id
     * 42 produces GET newApi/news/detail/42 relative to the base URL. Because the parameter is a
     * primitive it cannot be null, which avoids the IllegalArgumentException Retrofit raises for a
     * null path value. Zero or negative ids are still sent as they are, giving paths such as
     * newApi/news/detail/0 or newApi/news/detail/-3.
     */
    @GET("newApi/news/detail/{id}")
    Flowable<NewsDetailBean> getNewsDetail(@Path("id") int id);

    @POST("api/suixinbo/bind")
    @FormUrlEncoded
    Flowable<Response> bindLiveAccount(@Field("uid") String uid);

    /**
     * 获取banner图片列表
     * @return
     */
    @GET("/api/course/advertising")
    Flowable<ResponseBannerInfo> getBannerInfo();

    /**
     * 获取三级课程分类列表
     * @return
     */
    @GET("/api/course/categroy/level/three")
    Flowable<ResponseCourseListInfo> getCourseList(@QueryMap Map<String, String> map);

    /**
     * 获取课程类型列表
     * @return
     */
    @GET("/api/course/category")
    Flowable<ResponseCourseTypeInfo> getCourseType();

    /**
     * 获取课程排序方式筛选项列表
     * @return
     */
    @GET("/api/course/sort")
    Flowable<ResponseCourseSortTypeInfo> getCourseSortType();

    /**
     * 获取已购直播课列表
     * @param page
     * @return
     */
    @GET("/api/user/courses")
    Flowable<ResponseMyCourseInfo> getMyCourseList(@Query("page") String page);

    /**
     * 获取课程详情
     * @param courseId
     * @return
     */
    @GET("newApi/course/detail/{courseId}")
    Flowable<ResponseCourseApplyInfo> getCourseDetail(@Path("courseId") int courseId);

    /**
     * 获取课程报名信息
     * @param courseId
     * @return
     */
    @GET("/api/courses/{id}")
    Flowable<ResponseCourseApplyInfo> getCourseApplyInfo(@Path("id") String courseId);

    /**
     * Fetches the class list for one course under the absolute /api/user/courses/{id} path.
     * getCourseClassDetail parses into the same ResponseCourseClassListInfo type but calls
     * newApi/user/course/hour/list instead. The id is a String, so Retrofit percent-encodes it
     * before substitution. A value of 12 gives /api/user/courses/12, while a reserved character
     * such as a slash is escaped rather than adding a path segment. A null id is rejected by
     * Retrofit with an IllegalArgumentException, unlike null query or field values, which are
     * simply left out.
     */
    @GET("/api/user/courses/{id}")
    Flowable<ResponseCourseClassListInfo> getCourseClassList(@Path("id") String courseId);

    /**
     * 添加课程评论
     * @param courseId
     * @param content
     * @param star_num
     * @return
     */
    @FormUrlEncoded
    @POST("/api/course/comment/{id}")
    Flowable<Response> addCourseComment(@Path("id") String courseId, @Field("content") String content, @Field("star_num") String star_num);

    /**
     * 获取课程分类列表
     *
     * @return
     */
    @GET("newApi/course/navbar")
    Flowable<NewCourseCategory> getCourseCategory();

    /**
     * 获取题库分类列表
     *
     * @return
     */
    @GET("newApi/question/navbar")
    Flowable<PracticeHomeCategoryBean> getPracticeCategory();

    /**
     * 获取我的课程分类列表
     *
     * @return
     */
    @GET("newApi/user/course/categories")
    Flowable<MyCourseCategoryBean> getMyCourseCategory();

    /**
     * 获取我的课程列表
     *
     * @return
     */
    @POST("newApi/user/courses")
    Flowable<MyCourseBean> getMyCourseInfo(@Body RequestBody body);

    /**
     * 获取课程时时聊天回放列表
     *
     * @return
     */
    @POST("newApi/live/barrage/list")
    Flowable<CourseChatBean> getCourseBackChatList(@Body RequestBody body);

    /**
     * 获取课程详情讲义
     *
     * @param courseId
     * @return
     */
    @GET("newApi/course/hour/handout/{id}")
    Flowable<HandOutBean> getCourseHandout(@Path("id") int courseId);

    /**
     * 获取课程课时列表
     *
     * @return
     */
    @GET("newApi/user/course/hour/list/{courseId}")
    Flowable<ResponseCourseClassListInfo> getCourseClassDetail(@Path("courseId") String courseId);

    /**
     * 获取直播详情
     *
     * @return
     */
    @GET("newApi/live/detail/{id}")
    Flowable<CourseLiveDetailBean> getCourseLiveDetail(@Path("id") int id);

    /**
     * 获取腾讯云临时签名
     *
     * @return
     */
    @GET("/api/qcloud/sts")
    Flowable<ResponseTempSignInfo> getTempSignInfo();

    /**
     * 获取约课月情况
     * @param time
     * @return
     */
    @GET("/api/user/course/hour/app")
    Flowable<ResponseMonthClassInfo> getMonthClass(@Query("time") String time);

    /**
     * 获取月卡信息
     * @return
     */
    @GET("/api/course/card/month")
    Flowable<ResponseMonthCardInfo> getMonthCardInfo();

    /**
     * 获取首页背景图片
     * @return
     */
    @GET("/api/open/page")
    Flowable<ResponseFirstBgInfo> getFirstBgInfo();

    /**
     * 获取课程评论列表
     * @param courseId
     * @return
     */
    @GET("/api/courses/comment/{id}")
    Flowable<ResponseCommentListInfo> getCommentList(@Path("id") String courseId, @Query("page") String page);

    /**
     * 获取题库分类列表
     * @return
     */
    @GET("/api/question/categorys")
    Flowable<QuestionCategorysBean> getCategorys();

    /**
     * 获取用户已开通课程的题库列表(分类)及题库的更新时间
     * categorys   数组
     * updated_at  最新更新时间
     * @return
     */
    @GET("/api/v1/user/categorys")
    Flowable<QuestionUserCategorysBean> getUserCategorys();

    /**
     * 用户新增题库权限
     * @param category_id
     * @return
     */
    @FormUrlEncoded
    @POST("/api/v1/user/categorys")
    Flowable<Object> addCategorys(@Field("category_id") int category_id);

    /**
     * 用户删除题库权限
     * @param category_id
     * @return
     */
    @DELETE("/api/v1/user/categorys/{category_id}")
    @Headers({
            "Content-Type:application/x-www-form-urlencoded"
    })
    Flowable<Object> deleteCategorys(@Path("category_id") int category_id);

    /**
     * 根据分类获取标签列表
     * @param category_id
     * @return
     */
    @GET("/api/v1/tags")
    Flowable<TagsBean> getTags(@Query("category_id") int category_id);

    /**
     * 根据标签查答卷列表
     * @param page
     * @param
     * @return
     */
    @GET("/api/v1/answer/sheets")
    Flowable<TagSheetBean> getTagsSheets(@Query("page") String page, @Query("tag_id") int tag_id,@Query("category_id") int category_id);

    /**
     * 用户登陆
     * @param password
     * @param phone
     * @param area_code
     * @return
     */
    @POST("/api/logins")
    @FormUrlEncoded
    Flowable<LoginBean> login(@Field("phone") String phone, @Field("areacode") String area_code, @Field("password") String password);

    /**
     * 用户登陆
     * @param multiDeviceLoginCode
     * @param phone
     * @param password
     * @return
     */
    @POST("api/logins/v2")
    @FormUrlEncoded
    Flowable<LoginBean> loginV2(@Field("multi_device_login_code") String multiDeviceLoginCode,@Field("password") String password, @Field("phone") String phone);

    /**
     * 发送登录验证码
     * @param code_type
     * @param phone
     * @return
     */
    @POST("api/user/general/sms")
    @FormUrlEncoded
    Flowable<Response> loginSmsCode(@Field("code_type") String code_type, @Field("phone") String phone);

    /**
     * 获取登录状态
     * @return
     */
    @GET("api/status")
    Flowable<ResponseLoginStatusInfo> getLoginStatus();

    /**
     * 获取用户信息
     * @return
     */
    @GET("/api/users")
    Flowable<ResponseUserInfo> getUserInfo();

    /**
     * 注册发送验证码
     * @param phone
     * @param area_code
     * @return
     */
    @POST("/api/register/sms")
    @FormUrlEncoded
    Flowable<Response> registerSmsCode(@Field("phone") String phone, @Field("areacode") String area_code);

    /**
     * 用户注册
     * @param phone
     * @param area_code
     * @param verification_code
     * @param password
     * @return
     */
    @POST("api/register/pass/phone")
    @FormUrlEncoded
    Flowable<Response> register(@Field("phone") String phone, @Field("areacode") String area_code, @Field("verification_code") String verification_code, @Field("password") String password);

    /**
     * 忘记密码验证码
     * @param phone
     * @param areacoe
     * @return
     */
    @POST("/api/user/forget/password/sms")
    @FormUrlEncoded
    Flowable<Response> forgetSmsCode(@Field("phone") String phone, @Field("areacode") String areacoe);

    /**
     * 用户忘记密码
     * @param phone
     * @param area_code
     * @param verification_code
     * @param password
     * @return
     */
    @POST("/api/user/forget/passwords")
    @FormUrlEncoded
    Flowable<ForgetPasswordBean> forgetPassword(@Field("phone") String phone, @Field("area_code") String area_code, @Field("verification_code") String verification_code, @Field("password") String password);

    /**
     * 从个人中心或忘记密码界面修改密码
     * @param oldPassword
     * @param newPassword
     * @param phone
     * @return
     */
    @POST("/api/user/forget/password/reset")
    @FormUrlEncoded
    Flowable<Response> changePassword(@Field("old_password") String oldPassword, @Field("new_password") String newPassword, @Field("phone") String phone);

    /**
     * 退出登录
     * @return
     */
    @DELETE("/api/logins")
    Flowable<Response> exitLogin();


    /**
     * 获取客服问题列表
     * @return
     */
    @GET("/api/course/service/question")
    Flowable<ResponseServerQuestionListInfo> getServerQuestionList();

    /**
     * 提交问题反馈
     * @param content
     * @return
     */
    @POST("/api/user/feedback")
    @FormUrlEncoded
    Flowable<Response> commitIssue(@Field("content") String content);

    /**
     * 获取支付宝支付信息
     * @param requestPayBody body
     * @return
     */
    @POST("/api/alipay/recharge")
    Flowable<ResponseAliPayInfo> requestAliPayInfo(@Body RequestPayBody requestPayBody);

    /**
     * 获取微信支付信息
     * @param requestPayBody body
     * @return
     */
    @POST("/api/wechatpay/recharge")
    Flowable<ResponseWeChatPayInfo> requestWeiXinPay(@Body RequestPayBody requestPayBody);

    /**
     * 获取课程预约学员列表
     * @param courseId
     * @return
     */
    @FormUrlEncoded
    @POST("newApi/course/courseUserList")
    Flowable<AddressBean> userAddress(@Field("courseId") String courseId);

    /**
     * 修改用户头像和昵称
     * @param requestChangeUserInfoBody body
     * @return
     */
    @PUT("/api/users")
    Flowable<Response> changeUserInfo(@Body RequestChangeUserInfoBody requestChangeUserInfoBody);

    /**
     * 阅读站内信
     * @param id
     * @return
     */
    @GET("/api/user/messages/alread/{id}")
    Flowable<Response> readMessage(@Path("id") String id);

    /**
     * 获取站内信详情
     * @param id
     * @return
     */
    @GET("api/user/messages/{id}")
    Flowable<MessageBean> getMsgData(@Path("id") int id);

    /**
     * 获取推送消息列表
     * @param page
     * @return
     */
    @GET("/api/user/messages")
    Flowable<ResponseUserMessageListInfo> getMessageList(@Query("page") String page);

    /**
     * 获取未读消息数
     * @return
     */
    @GET("/api/user/messages/unread/num")
    Flowable<ResponseUserUnreadNumInfo> getUserUnreadNum();

    /**
     * 获取直播间状态 直播结束/未开始则不能查看聊天记录
     * @return
     */
    @GET("/api/live/status")
    Flowable<ResponseLiveStatusInfo> getLiveStatus();

    /**
     * 直播点赞
     * @param live_id
     * @return
     */
    @POST("/api/live/support")
    @FormUrlEncoded
    Flowable<Response> liveLike(@Field("live_id") String live_id);

    /**
     * 查看检测报告
     * @param id
     * @return
     */
    @GET("/api/sheets/{id}")
    Flowable<ResponseCheckReportInfo> getCheckReportInfo(@Path("id") String id);

    /**
     * 单张保存题目草稿
     * @param sheetId
     * @param requestCommitAnswerBody body
     * @return
     */
    @PUT("/api/sheets/{id}")
    Flowable<ResponseCommitAnswerInfo> commitAnswer(@Path("id") int sheetId , @Body RequestCommitAnswerBody requestCommitAnswerBody);

    /**
     * 交卷
     * @param requestCommitAnswerBody body
     * @return
     */
    @POST("/api/sheets")
    Flowable<ResponseCommitAnswerInfo> commitAnswerNoSheetId(@Body RequestCommitAnswerBody requestCommitAnswerBody);

    /**
     * 获取答题列表
     * @param sheetId
     * @param categoryId
     * @return
     */
    @GET("/api/questions")
    Flowable<ResponseExercisesListInfo> getExercisesList(@Query("sheet_id") String sheetId, @Query("category_id") String categoryId, @Query("tag_id") String tag_id, @Query("questionnaire_id") String questionnaire_id,@Query("is_app") int is_app);

    /**
     * 获取答题列表new
     *
     * @param categoryId
     * @return
     */
    @GET("/api/v1/questions")
    Flowable<ResponseExercisesListInfo> getExercisesListNewPractice( @Query("category_id") String categoryId, @Query("tag_id") String tag_id, @Query("questionnaire_id") String questionnaire_id, @Query("is_app") int is_app);

    /**
     * Pages through questionnaires using two query parameters of different kinds. page is a
     * String, so Retrofit omits a null page from the URL, while is_app is a primitive int and is
     * always sent. For page 2 and is_app 1 the request is GET /api/questionnaires?page=2&is_app=1
     * from the host root. The same int is_app flag appears on getExercisesList,
     * getExercisesListNewPractice and getExercisesDetailInfo. The collect-list calls pass is_app
     * as a String instead, so there it can be dropped by passing null.
     */
    @GET("/api/questionnaires")
    Flowable<ResponseCoursePracticeListInfo> getCoursePracticeList(@Query("page") String page,@Query("is_app") int is_app);

    /**
     * 获取答题详情
     * @param id
     * @param sheetId
     * @return
     */
    @GET("/api/questions/{id}")
    Flowable<ResponseExercisesDetailInfo> getExercisesDetailInfo(@Path("id") String id , @Query("sheet_id") String sheetId,@Query("is_app") int is_app);

    /**
     * 获取答题详情
     * @param collect_id
     * @return
     */
    @GET("/api/question/explain")
    Flowable<ResponseExercisesAnalysisInfo> getExercisesDetailInfoForAnalysis(@Query("collect_id") String collect_id);

    /**
     * 获取题目解析
     * @param id
     * @return
     */
    @GET("/api/answers/{id}")
    Flowable<ResponseExercisesAnalysisInfo> getExercisesAnalysisInfo(@Path("id") String id);

    /**
     * 收藏直播课
     * @param courseId
     * @return
     */
    @GET("/api/course/collect/{id}")
    Flowable<Response> collectCourse(@Path("id") String courseId);

    /**
     * 收藏题库
     * @param id
     * @param questionnaire_id
     * @return
     */
    @FormUrlEncoded
    @POST("/api/question/collect")
    Flowable<Response> collectExercises(@Field("question_id") String id, @Field("questionnaire_id") String questionnaire_id, @Field("course_id") String course_id);

    /**
     * 取消收藏多个题目
     * @param requestCancelCollectExercisesBody body
     * @return
     */
    @POST("/api/question/collect/more")
    Flowable<Response> cancelCollectExerciseMore(@Body RequestCancelCollectExercisesBody requestCancelCollectExercisesBody);

    /**
     * 取消收藏多个直播课
     * @param requestCancelCollectCourseBody body
     * @return
     */
    @POST("/api/course/collects/more")
    Flowable<Response> cancelCollectCourseMore(@Body RequestCancelCollectCourseBody requestCancelCollectCourseBody);

    /**
     *查询收藏的课程信息
     * @param page
     * @return
     */
    @GET("/api/course/collect/list")
    Flowable<ResponseCollectCourseInfo> getCollectCourseList(@Query("page") String page,@Query("is_app") String  is_app);


    /**
     * 查询收藏的题目信息
     * @param page
     * @return
     */
    @GET("/api/question/collect/list")
    Flowable<ResponseCollectExercisesInfo> getCollectExercisesList(@Query("page") String page, @Query("is_app") String is_app);

    /**
     * 进入直播间
     * @param client_id
     * @param room_id
     * @return
     */
    @POST("/api/room/inter")
    @FormUrlEncoded
    Flowable<Response> enterRoom(@Field("client_id") String client_id, @Field("room_id") String room_id);

    /**
     * 退出直播间
     * @param client_id
     * @param room_id
     * @return
     */
    @POST("/api/room/leave")
    @FormUrlEncoded
    Flowable<Response> logoutRoom(@Field("client_id") String client_id, @Field("room_id") String room_id);

    /**
     * IM登录
     * @param client_id
     * @return
     */
    @POST("/api/socket/login")
    @FormUrlEncoded
    Flowable<Response> loginIM(@Field("client_id") String client_id);

    /**
     * 积分购买直播课程
     * @param requestPayBody
     * @return
     */
    @POST("/api/integral/recharge")
    Flowable<Response> requestIntegralPay(@Body RequestPayBody requestPayBody);

    /**
     * 免费课程下单
     * @param requestPayBody
     * @return
     */
    @POST("/api/orders")
    Flowable<Response> freePay(@Body RequestPayBody requestPayBody);

    /**
     * 获取腾讯IMSign
     * @return
     */
    @GET("newApi/im/userSign/{uid}")
    Flowable<IMUserSignBean> getIMUserSign(@Path("uid") int uid);

    /**
     * 获取版本信息
     * @return
     */
    @FormUrlEncoded
    @POST("newApi/version/checkVersion")
    Flowable<Upgrade> checkVersion(@Field("channel") String channel);



    /**
     * 上报用户配置信息
     * @return
     */
    @FormUrlEncoded
    @POST("newApi/sys/userConfig")
    Flowable<UserConfig> userConfig(@Field("aa") String aa);




    /**
     * 获取用户地址
     * @param uid
     * @return
     */
    @GET("newApi/user/address/{uid}")
    Flowable<AddressBean> queryAddress(@Path("uid") int uid);

    /**
     * 设置默认地址
     * @param requestBody
     * @return
     */
    @POST("newApi/user/address/default")
    Flowable<BaseBean> setAddressDefault(@Body RequestBody requestBody);

    /**
     * 新增用户地址
     * @param address
     * @param phone
     * @param recipient
     * @param uid
     * @return
     */
    @FormUrlEncoded
    @POST("newApi/user/address/add")
    Flowable<BaseBean> addAddress(@Field("address") String address,
                                  @Field("phone") String phone,
                                  @Field("recipient") String recipient,
                                  @Field("uid") String uid);

    /**
     * 更新用户地址
     * @param address
     * @param phone
     * @param recipient
     * @param addressId
     * @return
     */
    @FormUrlEncoded
    @POST("newApi/user/address/update")
    Flowable<BaseBean> updateAddress(@Field("address") String address,
                                  @Field("phone") String phone,
                                  @Field("recipient") String recipient,
                                  @Field("addressId") String addressId);

    /**
     * 删除用户地址
     * @param addressId
     * @return
     */
    @DELETE("newApi/user/address/{addressId}")
    Flowable<BaseBean> deleteAddress(@Path("addressId") int addressId);

    /**
     * 获取协议
     * @return
     */
    @GET("/api/register/protocol")
    Flowable<ProtocolBean> getProtocol();

    /**
     * Takes no arguments, so the request to newApi/user/device/info carries nothing from this
     * method beyond the relative path. Any identity the server needs is not supplied through this
     * call's parameters. It sits alongside getMyDeviceList, which names the user in its path, and
     * deviceTrust and deviceLoginHistory, which send caller-built bodies. reportDevice is also
     * parameterless but uses the separate api/upload/device path and its own response type.
     */
    @GET("newApi/user/device/info")
    Flowable<DeviceInfoBean> getDeviceInfo();

    /**
     * 上报设备
     * @return
     */
    @GET("api/upload/device")
    Flowable<DeviceReportBean> reportDevice();

    /**
     * 发送更换手机号验证码
     * @return
     */
    @POST("/newApi/sys/send/phone/code")
    Flowable<BaseBean> getUserChangePhoneMsg(@Body RequestBody params);

    /**
     * 用户更改手机号码提交
     */
    @POST("/newApi/user/change/phone")
    Flowable<UserChangePhoneBean> userChangePhone(@Body RequestBody params);

    /**
     * 上报用户位置
     */
    @GET("newApi/user/lbs/report")
    Flowable<BaseBean> uploadUserLbs(@Query("lat") String lat,@Query("lng") String lng,@Query("city") String city);

    /**
     * 上报视频播放失败
     */
    @FormUrlEncoded
    @POST("newApi/sys/playVideoFailReport")
    Flowable<BaseBean> videoFailReport(@Field("errorCode") String errorCode,@Field("errorMsg") String errorMsg,@Field("isCache") int isCache,@Field("isCache") int isCache2,@Field("videoId") int videoId,@Field("videoUrl") String videoUrl);


    /**
     * 上传播放进度
     */
    @FormUrlEncoded
    @POST("newApi/course/uploadPlayerRecord")
    Flowable<BaseBean> uploadProgress(@Field("courseHourId") String courseHourId,
                                      @Field("playProgress") String playProgress,
                                      @Field("percent") String percent,
                                      @Field("videoScreenshotUrl") String videoScreenshotUrl);

    /**
     * 获取课时播放进度
     */
    @FormUrlEncoded
    @POST("newApi/course/userPlayerRecordByCourseHourId")
    Flowable<VideoProgressBean> getVideoProgress(@Field("uid") int uid, @Field("courseHourId") int courseHourId);

    /**
     * 获取播放记录
     */
    @FormUrlEncoded
    @POST("newApi/course/userPlayerRecordList")
    Flowable<VideoRecordsBean> getVideoRecords(@Field("createDate") String createDate, @Field("uid") int uid);

    /**
     * 获取小班课房间信息
     * @param id
     * @return
     */
    @GET("newApi/class/user/loginRoom/{smallCourseId}")
    Flowable<SmallCourseUserBean> getSmallCourseInfo(@Path("smallCourseId") int id);


    /**
     * 上传用户设置
     * @param requestBody
     * @return
     */
    @POST("newApi/sys/userNotifyReport")
    Flowable<BaseBean> uploadUserNotifySetting(@Body RequestBody requestBody);

    /**
     * 预约直播课程给用户push
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("newApi/live/reservation/{id}")
    Flowable<BaseBean> getLiveReservation(@Path("id") int id,@Field("uid") String uid);

    /**
     * 请求用户发票信息
     * @param orderId
     * @return
     */
    @GET("newApi/user/invoice/detail/{orderId}")
    Flowable<InvoiceBean> userInvoiceDetails(@Path("orderId") int orderId);
    /**
     * 申请开发票
     * type 类型 0普通发票
     * header 公司抬头
     * sub_header 公司抬头副标题
     * taxSn  税号
     * bank  开户银行
     * orderId 订单号
     * req_email 邮箱
     * req_phone 手机号
     * address 地址
     * content 内容
     * bank_account   银行账户
     * @return
     */
    @POST("newApi/user/invoice/apply")
    Flowable<BaseBean> userInvoiceApply(@Body RequestBody requestBody);

    /**
     * 获取积分数据
     *
     * @return
     */
    @GET("/api/user/integral")
    Flowable<IntegralBean> getIntegral();

    /**
     * Places the int course hour id in the path, so courseHourId 305 becomes GET
     * newApi/course/courseHour/free/305 under the base URL, and the reply is parsed into
     * AuditionBean. As a cold Flowable it sends a new request on every subscription, so reusing a
     * result is up to the caller. Any retry operator applied downstream repeats the whole HTTP
     * call. A primitive id cannot be null, so the path is always formed, even for zero.
     */
    @GET("newApi/course/courseHour/free/{courseHourId}")
    Flowable<AuditionBean> queryFreeCourseUrl(@Path("courseHourId") int courseHourId);

    /**
     * 上报课时点击
     * @param hourId
     * @return
     */
    @GET("newApi/course/courseClickReport/{hourId}")
    Flowable<BaseBean> uploadCourseClick(@Path("hourId") int hourId);

    /**
     * 上传下载文档（日志和声音）
     * @return
     */
    @POST("/newApi/user/download/report")
    Flowable<BaseBean> userDownloadUpload(@Body RequestBody requestBody);

    /**
     * 上传用户日志
     * @param uid
     * @param logUrl
     * @return
     */
    @FormUrlEncoded
    @POST("newApi/sys/userLogReport")
    Flowable<BaseBean> userLogReport(@Field("uid") int uid,@Field("logUrl") String logUrl);

    /**
     * 上传用户日志
     * @param logUrl
     * @param uid
     * @return
     */
    @FormUrlEncoded
    @POST("newApi/sys/userLogReport")
    Flowable<BaseBean> upLoadLogFile(@Field("logUrl") String logUrl,@Field("uid") int uid);

    /**
     * 查询我的设备列表
     */
    @GET("newApi/user/device/list/{uid}")
    Flowable<MyDeviceBean> getMyDeviceList(@Path("uid") int uid);

    /**
     * 信任设备
     */
    @POST("newApi/user/device/trust")
    Flowable<BaseBean> deviceTrust(@Body RequestBody requestBody);

    /**
     * 查询设备登录记录
     */
    @POST("newApi/user/device/login/log")
    Flowable<MyDeviceLoginBean> deviceLoginHistory(@Body RequestBody requestBody);

    /**
     * 查询订单是否退货中
     */
    @GET("newApi/course/userRefundCourseIds")
    Flowable<CourseRefundBean> getRefundCourse();

    /**
     * 申请退货
     */
    @GET("/api/user/refund")
    Flowable<Response> applyRefund(@Query("order_id") String order_id, @Query("price") String content, @Query("reason") String reason);

    /**
     * 查询售后明细
     */
    @GET("/api/user/refund/status/{id}")
    Flowable<ResponseAfterSaleDetailInfo> getAfterSaleDetail(@Path("id") String id);

    /**
     * The String id is percent-encoded into the absolute path, so id 12 gives GET
     * /api/user/refund/message/already/12. A null id makes Retrofit throw instead of dropping the
     * segment. It has the same shape as readMessage: a GET with one path id and the shared
     * Response reply. Because the Flowable is cold, each subscription issues the request again.
     * Resubscribing or applying a retry operator therefore sends it to the server more than once.
     */
    @GET("/api/user/refund/message/already/{id}")
    Flowable<Response> readRefundMessage(@Path("id") String id);

    /**
     * 查询积分记录
     */
    @GET("api/user/integral/list")
    Flowable<IntegralRecordBean> getReordes(@Query("page") String page);


}
