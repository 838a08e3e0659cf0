/*
 * Holds one profile as thirty fields, twenty-eight of them Strings, with age as an int and beauty
 * as a float, and converts them to and from an Android Parcel. writeToParcel and the Parcel
 * constructor visit the fields in declaration order. CREATOR exposes that constructor, which is
 * how UserBean's readParcelable rebuilds the nested profile. Nothing here checks, parses or
 * derives any value.
 */
package com.sellario.hunlian.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The profile part of a user. Parcelable because UserBean carries it between screens.
 */
public class UserInfoBean implements Parcelable {
    private String sex;
    /**
     * age is kept apart from birth_year and birth_month; nothing here derives one from the others,
     * so setting a new birth_year leaves age as it was.
     */
    private int age;
    /**
     * Written with writeFloat and read with readFloat, so the float survives the Parcel unchanged;
     * it is 0.0 until set.
     */
    private float beauty; // 颜值评分
    private String birth_year;
    private String birth_month;
    private String native_place; // 籍贯
    private String household_register; // 户口类型
    /**
     * height and weight are Strings, so ordering them needs parsing first: as text, "99" sorts
     * after "180".
     */
    private String height;
    private String weight;
    private String education;
    private String graduate_school;
    private String professional;
    /**
     * income is text as well, so any range check or comparison is left to the code that reads it.
     */
    private String income;
    private String housing_conditions;
    private String buycar_conditions;
    /**
     * Two separate city fields; RecommendUserBean carries location_city but no residential_city.
     */
    private String residential_city;
    private String location_city;
    /**
     * marital_status and real_marital_status are independent Strings; nothing in this class
     * compares them or keeps them in step.
     */
    private String marital_status;
    private String real_marital_status; // 婚姻状态核验：相符 / 不符 / 未查询
    /**
     * Despite the is_ prefix these fields are Strings, not booleans, so their values are compared
     * as text and can be null.
     */
    private String is_exist_child;
    private String is_want_child;
    private String marriage_time;
    private String is_smoking;
    private String is_drinking;
    private String constellation;
    private String nation;
    private String hobby;
    /**
     * Free-text fields like this, hobby and inner_monologue have no length limit enforced here.
     */
    private String mate_choice_expectation;
    private String inner_monologue;
    private String emotional_state;

    /**
     * Builds an empty profile to fill field by field; every field starts null, or 0 for age and
     * beauty.
     */
    public UserInfoBean() {
    }

    /**
     * Reads back what writeToParcel wrote, in the same order. A Parcel stores no field names, so
     * reordering, adding or dropping a field on one side only misaligns every later value.
     */
    protected UserInfoBean(Parcel in) {
        sex = in.readString();
        // The only non-String values sit second and third; reading either with a different type
        // than was written shifts everything after it.
        age = in.readInt();
        beauty = in.readFloat();
        birth_year = in.readString();
        birth_month = in.readString();
        native_place = in.readString();
        household_register = in.readString();
        height = in.readString();
        weight = in.readString();
        education = in.readString();
        graduate_school = in.readString();
        professional = in.readString();
        income = in.readString();
        housing_conditions = in.readString();
        buycar_conditions = in.readString();
        residential_city = in.readString();
        location_city = in.readString();
        marital_status = in.readString();
        real_marital_status = in.readString();
        is_exist_child = in.readString();
        is_want_child = in.readString();
        marriage_time = in.readString();
        is_smoking = in.readString();
        is_drinking = in.readString();
        constellation = in.readString();
        nation = in.readString();
        hobby = in.readString();
        mate_choice_expectation = in.readString();
        inner_monologue = in.readString();
        // Last value read; anything added to the class must be appended at the same place both in
        // writeToParcel and here.
        emotional_state = in.readString();
    }

    /**
     * UserBean's readParcelable finds this field by the name CREATOR on the class recorded in the
     * Parcel, so its name and its public static modifiers must stay.
     */
    public static final Creator<UserInfoBean> CREATOR = new Creator<UserInfoBean>() {
        @Override
        public UserInfoBean createFromParcel(Parcel in) {
            return new UserInfoBean(in);
        }

        @Override
        public UserInfoBean[] newArray(int size) {
            return new UserInfoBean[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 since no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the thirty fields in declaration order, the same order the Parcel constructor
        // reads them.
        dest.writeString(sex);
        dest.writeInt(age);
        // The float sits between age and birth_year in the stream, and the constructor reads it at
        // that same point.
        dest.writeFloat(beauty);
        dest.writeString(birth_year);
        dest.writeString(birth_month);
        dest.writeString(native_place);
        dest.writeString(household_register);
        dest.writeString(height);
        dest.writeString(weight);
        dest.writeString(education);
        dest.writeString(graduate_school);
        dest.writeString(professional);
        dest.writeString(income);
        dest.writeString(housing_conditions);
        dest.writeString(buycar_conditions);
        dest.writeString(residential_city);
        dest.writeString(location_city);
        dest.writeString(marital_status);
        dest.writeString(real_marital_status);
        dest.writeString(is_exist_child);
        dest.writeString(is_want_child);
        dest.writeString(marriage_time);
        dest.writeString(is_smoking);
        dest.writeString(is_drinking);
        dest.writeString(constellation);
        dest.writeString(nation);
        dest.writeString(hobby);
        dest.writeString(mate_choice_expectation);
        dest.writeString(inner_monologue);
        dest.writeString(emotional_state);
    }

    /**
     * The getters and setters below only read or write their own field, with no checks or
     * conversion.
     */
    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public float getBeauty() {
        return beauty;
    }

    public void setBeauty(float beauty) {
        this.beauty = beauty;
    }

    public String getBirth_year() {
        return birth_year;
    }

    public void setBirth_year(String birth_year) {
        this.birth_year = birth_year;
    }

    public String getBirth_month() {
        return birth_month;
    }

    public void setBirth_month(String birth_month) {
        this.birth_month = birth_month;
    }

    public String getNative_place() {
        return native_place;
    }

    public void setNative_place(String native_place) {
        this.native_place = native_place;
    }

    public String getHousehold_register() {
        return household_register;
    }

    public void setHousehold_register(String household_register) {
        this.household_register = household_register;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getGraduate_school() {
        return graduate_school;
    }

    public void setGraduate_school(String graduate_school) {
        this.graduate_school = graduate_school;
    }

    public String getProfessional() {
        return professional;
    }

    public void setProfessional(String professional) {
        this.professional = professional;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public String getHousing_conditions() {
        return housing_conditions;
    }

    public void setHousing_conditions(String housing_conditions) {
        this.housing_conditions = housing_conditions;
    }

    public String getBuycar_conditions() {
        return buycar_conditions;
    }

    public void setBuycar_conditions(String buycar_conditions) {
        this.buycar_conditions = buycar_conditions;
    }

    public String getResidential_city() {
        return residential_city;
    }

    public void setResidential_city(String residential_city) {
        this.residential_city = residential_city;
    }

    public String getLocation_city() {
        return location_city;
    }

    public void setLocation_city(String location_city) {
        this.location_city = location_city;
    }

    public String getMarital_status() {
        return marital_status;
    }

    public void setMarital_status(String marital_status) {
        this.marital_status = marital_status;
    }

    public String getReal_marital_status() {
        return real_marital_status;
    }

    public void setReal_marital_status(String real_marital_status) {
        this.real_marital_status = real_marital_status;
    }

    public String getIs_exist_child() {
        return is_exist_child;
    }

    public void setIs_exist_child(String is_exist_child) {
        this.is_exist_child = is_exist_child;
    }

    public String getIs_want_child() {
        return is_want_child;
    }

    public void setIs_want_child(String is_want_child) {
        this.is_want_child = is_want_child;
    }

    public String getMarriage_time() {
        return marriage_time;
    }

    public void setMarriage_time(String marriage_time) {
        this.marriage_time = marriage_time;
    }

    public String getIs_smoking() {
        return is_smoking;
    }

    public void setIs_smoking(String is_smoking) {
        this.is_smoking = is_smoking;
    }

    public String getIs_drinking() {
        return is_drinking;
    }

    public void setIs_drinking(String is_drinking) {
        this.is_drinking = is_drinking;
    }

    public String getConstellation() {
        return constellation;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getHobby() {
        return hobby;
    }

    public void setHobby(String hobby) {
        this.hobby = hobby;
    }

    public String getMate_choice_expectation() {
        return mate_choice_expectation;
    }

    public void setMate_choice_expectation(String mate_choice_expectation) {
        this.mate_choice_expectation = mate_choice_expectation;
    }

    public String getInner_monologue() {
        return inner_monologue;
    }

    public void setInner_monologue(String inner_monologue) {
        this.inner_monologue = inner_monologue;
    }

    public String getEmotional_state() {
        return emotional_state;
    }

    public void setEmotional_state(String emotional_state) {
        this.emotional_state = emotional_state;
    }
}
