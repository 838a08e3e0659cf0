/*
 * Carries a user's profile data, with or without a token, for several user requests. Each
 * constructor fills only the fields its request needs and leaves the rest null; constructors
 * without a token pass null to TokenResp. Because several requests share the same argument types,
 * some constructors add unused long parameters only so their signatures differ. Only location_city
 * and avatar have a getter and setter, so other values are set once at construction.
 */
package com.sellario.hunlian.vo;

public class UserInfoResp extends TokenResp {
    private String age;        // 年龄
    private String birth_date; // 出生日期
    private String location_province; // 用户所在省份
    private String u_id;       // 用户 ID
    private String phone;        // 用户手机号
    private String password;       // 密码
    private String code;             // 验证码
    private String sex;    //1. 男 2. 女
    private String marital_status; // 婚姻状态：1. 未婚 2. 已婚
    private String residential_province; // 居住省份
    private String residential_city;     // 居住城市
    private String constellation;    // 星座
    /**
     * Birth year and month are kept as two separate strings, filled by the registration and
     * profile-edit constructors.
     */
    private String birth_year;  // 生日
    private String birth_month;// 生日
    private String height;    // 身高
    private String education;    // 学历
    private String income;    // 收入
    private String avatar; 	//用户头像地址
    private String username;	//用户昵称
    private String location_city;   //用户所在地区
    private String avatar_status; // 头像审核状态：0. 待审核 1：审核通过 2：审核不通过
    private String location_address;//用户定位地址
    private String native_place;//籍贯
    private String household_register;//户口类型：1. 农转非 2. 城镇居民
    private String weight;     //体重
    private String graduate_school;//毕业院校 ID
    private String professional;//专业
    private String housing_conditions;// 住房条件：1. 允许(有) 2. 不允许(没有)
    private String buycar_conditions; //购车条件：1. 允许(有) 2. 不允许(没有)
    private String is_exist_child;// 是否有子女：1. 是 2. 否
    private String is_want_child; //是否想要孩子：1. 是 2. 否
    private String marriage_time; //婚史：1. 1 年 2. 2 年 3. 3 年
    /**
     * 是否抽烟：1. 是 2. 否
     */
    private String is_smoking;
    /**
     * 是否喝酒：1. 是 2. 否
     */
    private String is_drinking;
    /**
     * 民族
     */
    private String nation;
    /**
     * 兴趣爱好
     */
    private String hobby;
    /**
     * mate_choice_expectation : 期望
     */
    private String mate_choice_expectation;
    /**
     * inner_monologue : 心里独白
     */
    private String inner_monologue;

    /**
     * 注册
     */
    public UserInfoResp(String phone, String password, String code, String sex, String marital_status, String residential_province,
                        String residential_city, String constellation, String birth_year, String birth_month, String height, String education, String income) {
        // Registration takes no token, so null is passed to TokenResp. Fields outside the
        // parameter list, such as avatar, username and u_id, stay null.
        super(null);
        this.phone = phone;
        this.password = password;
        this.code = code;
        this.sex = sex;
        this.marital_status = marital_status;
        this.residential_province = residential_province;
        this.residential_city = residential_city;
        this.constellation = constellation;
        this.birth_year = birth_year;
        this.birth_month = birth_month;
        this.height = height;
        this.education = education;
        this.income = income;
    }

    /**
     * 只带 token
     */
    public UserInfoResp(String token) {
        // Only the token is set; every profile field stays null.
        super(token);
    }

    /**
     * Returns whichever location_city the chosen constructor or the setter left, which is null for
     * constructors that do not set it.
     */
    public String getLocation_city() {
        return location_city;
    }

    /**
     * Lets location_city be replaced after construction. It is the same field that the location
     * and profile-edit constructors set.
     */
    public void setLocation_city(String location_city) {
        this.location_city = location_city;
    }

    /**
     * 头像审核状态；time 仅用于区分重载
     */
    public UserInfoResp(String token,  String avatar_status,long time) {
        // The long argument is ignored. Without it, this constructor would be (String, String),
        // the same signature as the nickname constructor, and Java would reject the duplicate.
        super(token);
        this.avatar_status = avatar_status;
    }

    /**
     * 用户 ID、昵称、头像，不带 token
     */
    public UserInfoResp(String u_id, String username, String avatar) {
        // No token is passed. The three parameters are all Strings, so callers must keep the order
        // u_id, username, avatar or the values land in the wrong fields silently.
        super(null);
        this.u_id = u_id;
        this.username = username;
        this.avatar = avatar;
    }

    /**
     * 昵称
     */
    public UserInfoResp(String token,String username) {
        // This (String, String) signature is the reason the avatar-status and location
        // constructors carry extra long parameters.
        super(token);
        this.username = username;
    }

    /**
     * 地址；time、time2 仅用于区分重载
     */
    public UserInfoResp(String token,String location_city,long time,long time2) {
        // Two longs are needed because (String, String, long) is already taken by the
        // avatar-status constructor. For example, new UserInfoResp(t, city, 0L, 0L) selects this
        // one.
        super(token);
        this.location_city = location_city;
    }

    /**
     * 个人信息修改
     */
    public UserInfoResp(String token, String avatar, String sex,
                        String birth_year, String birth_month, String native_place,
                        String household_register, String height, String weight,
                        String education, String graduate_school, String professional,
                        String income, String housing_conditions, String buycar_conditions,
                        String residential_province, String residential_city,
                        String marital_status, String is_exist_child, String is_want_child,
                        String marriage_time, String is_smoking, String is_drinking,
                        String constellation, String nation, String hobby,
                        String mate_choice_expectation, String inner_monologue, String location_city) {
        // All 29 parameters are Strings, so a swapped pair compiles and lands in the wrong field.
        // Assignment order inside does not matter, since each line targets its own field. phone,
        // password, code, u_id and username are not set here and stay null.
        super(token);
        this.sex = sex;
        this.avatar = avatar;
        this.birth_year = birth_year;
        this.birth_month = birth_month;
        this.native_place = native_place;
        this.household_register = household_register;
        this.residential_province = residential_province;
        this.residential_city = residential_city;
        this.height = height;
        this.weight = weight;
        this.education = education;
        this.graduate_school = graduate_school;
        this.professional = professional;
        this.income = income;
        this.housing_conditions = housing_conditions;
        this.buycar_conditions=buycar_conditions;
        this.marital_status = marital_status;
        this.is_exist_child = is_exist_child;
        this.is_want_child = is_want_child;
        this.marriage_time = marriage_time;
        this.constellation = constellation;
        this.is_smoking = is_smoking;
        this.is_drinking = is_drinking;
        this.constellation = constellation;
        this.nation = nation;
        this.hobby = hobby;
        this.mate_choice_expectation = mate_choice_expectation;
        this.inner_monologue = inner_monologue;
        this.location_city = location_city;
    }

    /**
     * These accessors let avatar be read or replaced after any constructor has run, including
     * those that leave it null.
     */
    public String getAvatar() { return avatar; }    public void setAvatar(String avatar) {  this.avatar = avatar;  }

}
