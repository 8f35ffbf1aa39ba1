/*
 * Provides one shared object whose public string fields each hold their own name, used as keys for
 * a package type, a response with return code and result text, and category records; getinstance
 * builds it on the first call and returns that same object afterwards.
 */
package com.peltebex.app.API.sliderMenuApi;

public class SliderCategoryConst {

    private static SliderCategoryConst obj=null;
    public static SliderCategoryConst getinstance()
    {
        if(obj==null)
        {
            obj=new SliderCategoryConst();
        }

        return obj;
    }

    private SliderCategoryConst()
    {}

    public String pkg_type="pkg_type";
    public String response="response";
    public String returnCode="returnCode";
    public String result="result";
    public String resultText="resultText";

    public String category_id="category_id";
    public String parent_id="parent_id";
    public String name="name";
    public String is_active="is_active";
    public String position="position";
    public String level="level";
    public String children="children";

}
