/*
 * Carries the fields of an employee page as a Struts 1 form bean whose only behaviour is getters
 * and setters, so Struts fills it from request parameters by matching property names, and readers
 * get values back the same way. Most coded attributes come as a group of three: the value itself,
 * a String with the Str suffix for its display text, and a List<?> with the _datadict suffix for
 * its choices. Nothing here keeps the three in step. Dates, wages and identity numbers are all
 * kept as raw text, and priority is the one int.
 */
package com.solravex.erp.employee.actionform;

import java.util.List;
import org.apache.struts.action.ActionForm;

/**
 * 员工基本信息Form
 */
public class EmployeeActionForm extends ActionForm
{
    /**
     * ActionForm is Serializable, so this id decides whether a serialized instance can still be
     * read back after the class changes.
     */
    private static final long serialVersionUID = 1L;

    /**
     * employeeId and userId are separate String properties with no link enforced between them, and
     * either may be null when a form is first created.
     */
    private String employeeId;
    private String userId;
    /**
     * number and barcode are separate Strings; nothing here derives one from the other or checks
     * that either is unique.
     */
    private String number;
    private String barcode;
    private String employeeName;
    private String sex;
    /**
     * sexStr is not computed from sex. If the code in sex changes, sexStr keeps its old text until
     * someone sets it, and the same holds for every Str field below.
     */
    private String sexStr;
    /**
     * Like every _datadict field, this is a List<?>: the setter accepts a list of any element type
     * and the getter returns that same list, so elements come back as Object and the reader must
     * cast them. The JavaBeans property name is sex_datadict, underscore included, and a page or
     * Struts tag must use that exact name.
     */
    private List<?> sex_datadict;
    /**
     * birthday is kept as text with no parsing, so its format is whatever was submitted, and an
     * impossible date such as one with a thirteenth month is stored without error. gradTime,
     * joinTime and contractTime below follow the same rule.
     */
    private String birthday;
    private String nationality;
    /**
     * nationality, nationalityStr and nationality_datadict follow the same three-part pattern as
     * the sex group, as do married, degree, techTitle, politicalStatus and householdType.
     */
    private String nationalityStr;
    private List<?> nationality_datadict;
    private String nativePlace;
    private String married;
    private String marriedStr;
    private List<?> married_datadict;
    private String degree;
    private String degreeStr;
    private List<?> degree_datadict;
    private String gradSchool;
    private String gradTime;
    private String specialty;
    private String techTitle;
    private String techTitleStr;
    private List<?> techTitle_datadict;
    private String politicalStatus;
    private String politicalStatusStr;
    private List<?> politicalStatus_datadict;
    /**
     * deptId, deptName and deptList form the department group, named differently from the
     * _datadict groups; deptName is not looked up from deptId here.
     */
    private String deptId;
    private String deptName;
    private List<?> deptList;
    private String joinTime;
    private String contractTime;
    private String phone;
    /**
     * phone, mobilePhone, email and address are unvalidated text, and an empty string passed to a
     * setter is stored as is rather than turned into null.
     */
    private String mobilePhone;
    private String email;
    private String address;
    /**
     * idCard and socialNumber are plain Strings, so leading zeros and letters are kept, which a
     * numeric type would lose.
     */
    private String idCard;
    private String socialNumber;
    private String householdType;
    private String householdTypeStr;
    private List<?> householdType_datadict;
    private String householdAddr;
    /**
     * urgencyLinkMan and urgencyPhone are independent, so one can be set while the other is null.
     */
    private String urgencyLinkMan;
    private String urgencyPhone;
    /**
     * fixedWage is a String, so any text, including an empty one, is accepted. Converting it to a
     * number, and handling a NumberFormatException on bad input, is left to the reader.
     */
    private String fixedWage;
    /**
     * isByJob is a flag held as a String, with no allowed values defined here.
     */
    private String isByJob;
    /**
     * priority is the only primitive field. It starts at 0 and can never be null, so an untouched
     * form and one explicitly set to 0 look the same, and reading it needs no null check, unlike
     * the String fields.
     */
    private int priority;
    private String remark;
    /**
     * photoUrl, upLoadId, filePath and fileList are independent properties. Setting filePath does
     * not add anything to fileList.
     */
    private String photoUrl;
    private String upLoadId;
    private String filePath;
    private List<?> fileList;

    public String getEmployeeId()
    {
        return employeeId;
    }

    public void setEmployeeId(String employeeId)
    {
        this.employeeId = employeeId;
    }

    public String getUserId()
    {
        return userId;
    }

    public void setUserId(String userId)
    {
        this.userId = userId;
    }

    public String getNumber()
    {
        return number;
    }

    public void setNumber(String number)
    {
        this.number = number;
    }

    public String getBarcode()
    {
        return barcode;
    }

    public void setBarcode(String barcode)
    {
        this.barcode = barcode;
    }

    public String getEmployeeName()
    {
        return employeeName;
    }

    public void setEmployeeName(String employeeName)
    {
        this.employeeName = employeeName;
    }

    public String getSex()
    {
        return sex;
    }

    public void setSex(String sex)
    {
        this.sex = sex;
    }

    public String getSexStr()
    {
        return sexStr;
    }

    public void setSexStr(String sexStr)
    {
        this.sexStr = sexStr;
    }

    public List<?> getSex_datadict()
    {
        return sex_datadict;
    }

    public void setSex_datadict(List<?> sex_datadict)
    {
        this.sex_datadict = sex_datadict;
    }

    public String getBirthday()
    {
        return birthday;
    }

    public void setBirthday(String birthday)
    {
        this.birthday = birthday;
    }

    public String getNationality()
    {
        return nationality;
    }

    public void setNationality(String nationality)
    {
        this.nationality = nationality;
    }

    public String getNationalityStr()
    {
        return nationalityStr;
    }

    public void setNationalityStr(String nationalityStr)
    {
        this.nationalityStr = nationalityStr;
    }

    public List<?> getNationality_datadict()
    {
        return nationality_datadict;
    }

    public void setNationality_datadict(List<?> nationality_datadict)
    {
        this.nationality_datadict = nationality_datadict;
    }

    public String getNativePlace()
    {
        return nativePlace;
    }

    public void setNativePlace(String nativePlace)
    {
        this.nativePlace = nativePlace;
    }

    public String getMarried()
    {
        return married;
    }

    public void setMarried(String married)
    {
        this.married = married;
    }

    public String getMarriedStr()
    {
        return marriedStr;
    }

    public void setMarriedStr(String marriedStr)
    {
        this.marriedStr = marriedStr;
    }

    public List<?> getMarried_datadict()
    {
        return married_datadict;
    }

    public void setMarried_datadict(List<?> married_datadict)
    {
        this.married_datadict = married_datadict;
    }

    public String getDegree()
    {
        return degree;
    }

    public void setDegree(String degree)
    {
        this.degree = degree;
    }

    public String getDegreeStr()
    {
        return degreeStr;
    }

    public void setDegreeStr(String degreeStr)
    {
        this.degreeStr = degreeStr;
    }

    public List<?> getDegree_datadict()
    {
        return degree_datadict;
    }

    public void setDegree_datadict(List<?> degree_datadict)
    {
        this.degree_datadict = degree_datadict;
    }

    public String getGradSchool()
    {
        return gradSchool;
    }

    public void setGradSchool(String gradSchool)
    {
        this.gradSchool = gradSchool;
    }

    public String getGradTime()
    {
        return gradTime;
    }

    public void setGradTime(String gradTime)
    {
        this.gradTime = gradTime;
    }

    public String getSpecialty()
    {
        return specialty;
    }

    public void setSpecialty(String specialty)
    {
        this.specialty = specialty;
    }

    public String getTechTitle()
    {
        return techTitle;
    }

    public void setTechTitle(String techTitle)
    {
        this.techTitle = techTitle;
    }

    public String getTechTitleStr()
    {
        return techTitleStr;
    }

    public void setTechTitleStr(String techTitleStr)
    {
        this.techTitleStr = techTitleStr;
    }

    public List<?> getTechTitle_datadict()
    {
        return techTitle_datadict;
    }

    public void setTechTitle_datadict(List<?> techTitle_datadict)
    {
        this.techTitle_datadict = techTitle_datadict;
    }

    public String getPoliticalStatus()
    {
        return politicalStatus;
    }

    public void setPoliticalStatus(String politicalStatus)
    {
        this.politicalStatus = politicalStatus;
    }

    public String getPoliticalStatusStr()
    {
        return politicalStatusStr;
    }

    public void setPoliticalStatusStr(String politicalStatusStr)
    {
        this.politicalStatusStr = politicalStatusStr;
    }

    public List<?> getPoliticalStatus_datadict()
    {
        return politicalStatus_datadict;
    }

    public void setPoliticalStatus_datadict(List<?> politicalStatus_datadict)
    {
        this.politicalStatus_datadict = politicalStatus_datadict;
    }

    public String getDeptId()
    {
        return deptId;
    }

    public void setDeptId(String deptId)
    {
        this.deptId = deptId;
    }

    public String getDeptName()
    {
        return deptName;
    }

    public void setDeptName(String deptName)
    {
        this.deptName = deptName;
    }

    public List<?> getDeptList()
    {
        return deptList;
    }

    public void setDeptList(List<?> deptList)
    {
        this.deptList = deptList;
    }

    public String getJoinTime()
    {
        return joinTime;
    }

    public void setJoinTime(String joinTime)
    {
        this.joinTime = joinTime;
    }

    public String getContractTime()
    {
        return contractTime;
    }

    public void setContractTime(String contractTime)
    {
        this.contractTime = contractTime;
    }

    public String getPhone()
    {
        return phone;
    }

    public void setPhone(String phone)
    {
        this.phone = phone;
    }

    public String getMobilePhone()
    {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone)
    {
        this.mobilePhone = mobilePhone;
    }

    public String getEmail()
    {
        return email;
    }

    public void setEmail(String email)
    {
        this.email = email;
    }

    public String getAddress()
    {
        return address;
    }

    public void setAddress(String address)
    {
        this.address = address;
    }

    public String getIdCard()
    {
        return idCard;
    }

    public void setIdCard(String idCard)
    {
        this.idCard = idCard;
    }

    public String getSocialNumber()
    {
        return socialNumber;
    }

    public void setSocialNumber(String socialNumber)
    {
        this.socialNumber = socialNumber;
    }

    public String getHouseholdType()
    {
        return householdType;
    }

    public void setHouseholdType(String householdType)
    {
        this.householdType = householdType;
    }

    public String getHouseholdTypeStr()
    {
        return householdTypeStr;
    }

    public void setHouseholdTypeStr(String householdTypeStr)
    {
        this.householdTypeStr = householdTypeStr;
    }

    public List<?> getHouseholdType_datadict()
    {
        return householdType_datadict;
    }

    public void setHouseholdType_datadict(List<?> householdType_datadict)
    {
        this.householdType_datadict = householdType_datadict;
    }

    public String getHouseholdAddr()
    {
        return householdAddr;
    }

    public void setHouseholdAddr(String householdAddr)
    {
        this.householdAddr = householdAddr;
    }

    public String getUrgencyLinkMan()
    {
        return urgencyLinkMan;
    }

    public void setUrgencyLinkMan(String urgencyLinkMan)
    {
        this.urgencyLinkMan = urgencyLinkMan;
    }

    public String getUrgencyPhone()
    {
        return urgencyPhone;
    }

    public void setUrgencyPhone(String urgencyPhone)
    {
        this.urgencyPhone = urgencyPhone;
    }

    public String getFixedWage()
    {
        return fixedWage;
    }

    public void setFixedWage(String fixedWage)
    {
        this.fixedWage = fixedWage;
    }

    public String getIsByJob()
    {
        return isByJob;
    }

    public void setIsByJob(String isByJob)
    {
        this.isByJob = isByJob;
    }

    public int getPriority()
    {
        return priority;
    }

    public void setPriority(int priority)
    {
        this.priority = priority;
    }

    public String getRemark()
    {
        return remark;
    }

    public void setRemark(String remark)
    {
        this.remark = remark;
    }

    public String getPhotoUrl()
    {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl)
    {
        this.photoUrl = photoUrl;
    }

    public String getUpLoadId()
    {
        return upLoadId;
    }

    public void setUpLoadId(String upLoadId)
    {
        this.upLoadId = upLoadId;
    }

    public String getFilePath()
    {
        return filePath;
    }

    public void setFilePath(String filePath)
    {
        this.filePath = filePath;
    }

    public List<?> getFileList()
    {
        return fileList;
    }

    /**
     * setFileList replaces the whole list in one step. The class does not override reset, so a
     * form instance that Struts reuses keeps this list, and every other property the next request
     * does not send, from its previous use.
     */
    public void setFileList(List<?> fileList)
    {
        this.fileList = fileList;
    }
}
