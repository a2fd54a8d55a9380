/*
 * Gives callers typed, direct references to every view in the fragment_about_this_course_content
 * layout, so no code has to search the view tree again after setup. The inflate overloads turn the
 * layout resource into a view tree and pass its root to bind. bind looks up each required child by
 * id and then either builds the binding or throws an exception naming the first id it could not
 * find. The root must itself be a NestedScrollView, because bind casts it to that type and getRoot
 * returns it as one. Every field is final and set once in the private constructor, so each binding
 * describes one fixed view tree for its whole life.
 */
package com.norlaria.courses.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.norlaria.courses.R;

/**
 * Instances come only from bind, directly or through inflate, so holding a binding means every
 * view below was found. The fields can be read without null checks for as long as the view tree is
 * kept.
 */
public final class FragmentAboutThisCourseContentBinding implements ViewBinding {
  /**
   * Backs getRoot and holds the same object as nsvAboutThisCourseContent, because bind passes the
   * root view in both places.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialCardView cvAboutThisCourseDetail;

  @NonNull
  public final ImageView ivAboutThisCourseDetailCertificate;

  @NonNull
  public final LinearLayout llAboutThisCourseDetailIncludes;

  /**
   * This is the root view itself, not a child found by id, so it is always the same object that
   * getRoot returns.
   */
  @NonNull
  public final NestedScrollView nsvAboutThisCourseContent;

  @NonNull
  public final RecyclerView rvAboutThisCourseDetailAccess;

  @NonNull
  public final RecyclerView rvAboutThisCourseDetailRelatedCourses;

  @NonNull
  public final RecyclerView rvAboutThisCourseDetailTestimonials;

  @NonNull
  public final RecyclerView rvRequirements;

  @NonNull
  public final RecyclerView rvWhoIsThisCourseFor;

  @NonNull
  public final ShapeableImageView sivAboutThisCourseDetailTeacher;

  @NonNull
  public final TextView tvAboutThisCourseContent;

  @NonNull
  public final TextView tvAboutThisCourseContent2;

  @NonNull
  public final TextView tvAboutThisCourseContent3;

  @NonNull
  public final TextView tvAboutThisCourseDetailAccess;

  @NonNull
  public final TextView tvAboutThisCourseDetailCertificateTitle;

  @NonNull
  public final TextView tvAboutThisCourseDetailDuration;

  @NonNull
  public final TextView tvAboutThisCourseDetailIncludes;

  @NonNull
  public final TextView tvAboutThisCourseDetailLevel;

  @NonNull
  public final TextView tvAboutThisCourseDetailModules;

  @NonNull
  public final TextView tvAboutThisCourseDetailRelatedCoursesTitle;

  @NonNull
  public final TextView tvAboutThisCourseDetailStudents;

  @NonNull
  public final TextView tvAboutThisCourseDetailTeacher;

  @NonNull
  public final TextView tvAboutThisCourseDetailTeacherDescription;

  @NonNull
  public final TextView tvAboutThisCourseDetailTeacherName;

  @NonNull
  public final TextView tvAboutThisCourseDetailTeacherTitle;

  @NonNull
  public final TextView tvAboutThisCourseDetailTestimonialsTitle;

  @NonNull
  public final TextView tvAboutThisCourseDetailTitle;

  @NonNull
  public final TextView tvAboutThisCourseTitle;

  @NonNull
  public final TextView tvAboutThisCourseTitle2;

  @NonNull
  public final TextView tvAboutThisCourseTitle3;

  @NonNull
  public final TextView tvAboutThisCourseTitle4;

  @NonNull
  public final TextView tvAboutThisCourseTitle5;

  @NonNull
  public final View vDivider;

  @NonNull
  public final View vDivider2;

  @NonNull
  public final View vDivider3;

  @NonNull
  public final View vDivider4;

  @NonNull
  public final View vDivider5;

  /**
   * Private so that the only way to build a binding is through bind, which fills every argument
   * only after its null check has passed. The argument order must match the call at the end of
   * bind exactly, since many of the parameters share a type and the compiler cannot catch a swap.
   */
  private FragmentAboutThisCourseContentBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialCardView cvAboutThisCourseDetail,
      @NonNull ImageView ivAboutThisCourseDetailCertificate,
      @NonNull LinearLayout llAboutThisCourseDetailIncludes,
      @NonNull NestedScrollView nsvAboutThisCourseContent,
      @NonNull RecyclerView rvAboutThisCourseDetailAccess,
      @NonNull RecyclerView rvAboutThisCourseDetailRelatedCourses,
      @NonNull RecyclerView rvAboutThisCourseDetailTestimonials,
      @NonNull RecyclerView rvRequirements, @NonNull RecyclerView rvWhoIsThisCourseFor,
      @NonNull ShapeableImageView sivAboutThisCourseDetailTeacher,
      @NonNull TextView tvAboutThisCourseContent, @NonNull TextView tvAboutThisCourseContent2,
      @NonNull TextView tvAboutThisCourseContent3, @NonNull TextView tvAboutThisCourseDetailAccess,
      @NonNull TextView tvAboutThisCourseDetailCertificateTitle,
      @NonNull TextView tvAboutThisCourseDetailDuration,
      @NonNull TextView tvAboutThisCourseDetailIncludes,
      @NonNull TextView tvAboutThisCourseDetailLevel,
      @NonNull TextView tvAboutThisCourseDetailModules,
      @NonNull TextView tvAboutThisCourseDetailRelatedCoursesTitle,
      @NonNull TextView tvAboutThisCourseDetailStudents,
      @NonNull TextView tvAboutThisCourseDetailTeacher,
      @NonNull TextView tvAboutThisCourseDetailTeacherDescription,
      @NonNull TextView tvAboutThisCourseDetailTeacherName,
      @NonNull TextView tvAboutThisCourseDetailTeacherTitle,
      @NonNull TextView tvAboutThisCourseDetailTestimonialsTitle,
      @NonNull TextView tvAboutThisCourseDetailTitle,
      @NonNull TextView tvAboutThisCourseTitle, @NonNull TextView tvAboutThisCourseTitle2,
      @NonNull TextView tvAboutThisCourseTitle3, @NonNull TextView tvAboutThisCourseTitle4,
      @NonNull TextView tvAboutThisCourseTitle5, @NonNull View vDivider,
      @NonNull View vDivider2, @NonNull View vDivider3, @NonNull View vDivider4,
      @NonNull View vDivider5) {
    // Each field is a plain assignment of the matching argument, with no copying or further
    // lookup, so the binding and the displayed layout share the same view objects.
    this.rootView = rootView;
    this.cvAboutThisCourseDetail = cvAboutThisCourseDetail;
    this.ivAboutThisCourseDetailCertificate = ivAboutThisCourseDetailCertificate;
    this.llAboutThisCourseDetailIncludes = llAboutThisCourseDetailIncludes;
    this.nsvAboutThisCourseContent = nsvAboutThisCourseContent;
    this.rvAboutThisCourseDetailAccess = rvAboutThisCourseDetailAccess;
    this.rvAboutThisCourseDetailRelatedCourses = rvAboutThisCourseDetailRelatedCourses;
    this.rvAboutThisCourseDetailTestimonials = rvAboutThisCourseDetailTestimonials;
    this.rvRequirements = rvRequirements;
    this.rvWhoIsThisCourseFor = rvWhoIsThisCourseFor;
    this.sivAboutThisCourseDetailTeacher = sivAboutThisCourseDetailTeacher;
    this.tvAboutThisCourseContent = tvAboutThisCourseContent;
    this.tvAboutThisCourseContent2 = tvAboutThisCourseContent2;
    this.tvAboutThisCourseContent3 = tvAboutThisCourseContent3;
    this.tvAboutThisCourseDetailAccess = tvAboutThisCourseDetailAccess;
    this.tvAboutThisCourseDetailCertificateTitle = tvAboutThisCourseDetailCertificateTitle;
    this.tvAboutThisCourseDetailDuration = tvAboutThisCourseDetailDuration;
    this.tvAboutThisCourseDetailIncludes = tvAboutThisCourseDetailIncludes;
    this.tvAboutThisCourseDetailLevel = tvAboutThisCourseDetailLevel;
    this.tvAboutThisCourseDetailModules = tvAboutThisCourseDetailModules;
    this.tvAboutThisCourseDetailRelatedCoursesTitle = tvAboutThisCourseDetailRelatedCoursesTitle;
    this.tvAboutThisCourseDetailStudents = tvAboutThisCourseDetailStudents;
    this.tvAboutThisCourseDetailTeacher = tvAboutThisCourseDetailTeacher;
    this.tvAboutThisCourseDetailTeacherDescription = tvAboutThisCourseDetailTeacherDescription;
    this.tvAboutThisCourseDetailTeacherName = tvAboutThisCourseDetailTeacherName;
    this.tvAboutThisCourseDetailTeacherTitle = tvAboutThisCourseDetailTeacherTitle;
    this.tvAboutThisCourseDetailTestimonialsTitle = tvAboutThisCourseDetailTestimonialsTitle;
    this.tvAboutThisCourseDetailTitle = tvAboutThisCourseDetailTitle;
    this.tvAboutThisCourseTitle = tvAboutThisCourseTitle;
    this.tvAboutThisCourseTitle2 = tvAboutThisCourseTitle2;
    this.tvAboutThisCourseTitle3 = tvAboutThisCourseTitle3;
    this.tvAboutThisCourseTitle4 = tvAboutThisCourseTitle4;
    this.tvAboutThisCourseTitle5 = tvAboutThisCourseTitle5;
    this.vDivider = vDivider;
    this.vDivider2 = vDivider2;
    this.vDivider3 = vDivider3;
    this.vDivider4 = vDivider4;
    this.vDivider5 = vDivider5;
  }

  /**
   * Returns the top of the inflated tree, which is what a fragment hands back as its content view,
   * typed as NestedScrollView instead of the wider View the interface declares.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, which is the same as calling the three-argument
   * overload with null and false. The root then gets no layout parameters from a container, so
   * this form suits callers that add the view themselves.
   */
  @NonNull
  public static FragmentAboutThisCourseContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, the inflater can build the root's layout parameters from it. The view is
   * added to parent only when attachToParent is true, and in that case parent must not be null,
   * because addView is called on it directly.
   */
  @NonNull
  public static FragmentAboutThisCourseContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflater from attaching the view, so the returned view is
    // always the layout root and not the parent. That root is what bind needs, and attaching, when
    // requested, is done on the next lines instead.
    View root = inflater.inflate(R.layout.fragment_about_this_course_content, parent, false);
    // The view is attached before binding, so if a required child turns out to be missing, the
    // exception from bind is thrown after the view has already been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any failure to find a view surfaces here as the NullPointerException thrown at the end of
    // bind, and no binding is returned.
    return bind(root);
  }

  /**
   * Accepts an already inflated view, for example one produced by other code, and checks that it
   * has every required child. The checks run in a fixed order and stop at the first missing id.
   * rootView has to be a NestedScrollView, or the casts below throw ClassCastException.
   */
  @NonNull
  public static FragmentAboutThisCourseContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return, so control falls
    // through to the throw below. At that point id still holds the id that was tried last, which
    // is the missing one.
    missingId: {
      // id is reassigned before every lookup, so that the error path can report exactly which view
      // was absent.
      id = R.id.cv_about_this_course_detail;
      // findChildViewById searches the views below rootView and returns null instead of throwing
      // when no view has that id. The result is assigned straight to the declared type, so a view
      // of another class with this id would fail with a cast error, not a null.
      MaterialCardView cvAboutThisCourseDetail = ViewBindings.findChildViewById(rootView, id);
      if (cvAboutThisCourseDetail == null) {
        break missingId;
      }

      id = R.id.iv_about_this_course_detail_certificate;
      ImageView ivAboutThisCourseDetailCertificate = ViewBindings.findChildViewById(rootView, id);
      if (ivAboutThisCourseDetailCertificate == null) {
        break missingId;
      }

      id = R.id.ll_about_this_course_detail_includes;
      LinearLayout llAboutThisCourseDetailIncludes = ViewBindings.findChildViewById(rootView, id);
      if (llAboutThisCourseDetailIncludes == null) {
        break missingId;
      }

      // No lookup and no null check happen here, because the scroll view is rootView itself. If
      // the layout's root were some other type, this cast would throw ClassCastException before
      // any later lookup ran.
      NestedScrollView nsvAboutThisCourseContent = (NestedScrollView) rootView;

      // From here on, the remaining lookups all follow the same pattern: set id, look up the view,
      // break if it is null. A view added to the layout only becomes a field once a matching step
      // is added here and in the constructor.
      id = R.id.rv_about_this_course_detail_access;
      RecyclerView rvAboutThisCourseDetailAccess = ViewBindings.findChildViewById(rootView, id);
      if (rvAboutThisCourseDetailAccess == null) {
        break missingId;
      }

      id = R.id.rv_about_this_course_detail_related_courses;
      RecyclerView rvAboutThisCourseDetailRelatedCourses = ViewBindings.findChildViewById(rootView, id);
      if (rvAboutThisCourseDetailRelatedCourses == null) {
        break missingId;
      }

      id = R.id.rv_about_this_course_detail_testimonials;
      RecyclerView rvAboutThisCourseDetailTestimonials = ViewBindings.findChildViewById(rootView, id);
      if (rvAboutThisCourseDetailTestimonials == null) {
        break missingId;
      }

      id = R.id.rv_requirements;
      RecyclerView rvRequirements = ViewBindings.findChildViewById(rootView, id);
      if (rvRequirements == null) {
        break missingId;
      }

      id = R.id.rv_who_is_this_course_for;
      RecyclerView rvWhoIsThisCourseFor = ViewBindings.findChildViewById(rootView, id);
      if (rvWhoIsThisCourseFor == null) {
        break missingId;
      }

      // A ShapeableImageView is requested by its own type, so the layout must declare this id on
      // that view class, not on a plain ImageView.
      id = R.id.siv_about_this_course_detail_teacher;
      ShapeableImageView sivAboutThisCourseDetailTeacher = ViewBindings.findChildViewById(rootView, id);
      if (sivAboutThisCourseDetailTeacher == null) {
        break missingId;
      }

      // The three content and five title text views each have their own id. The numbered field
      // names follow the numbered ids one by one, so tv_about_this_course_content_2 lands in
      // tvAboutThisCourseContent2, and so on.
      id = R.id.tv_about_this_course_content;
      TextView tvAboutThisCourseContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutThisCourseContent == null) {
        break missingId;
      }

      id = R.id.tv_about_this_course_content_2;
      TextView tvAboutThisCourseContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutThisCourseContent2 == null) {
        break missingId;
      }

      id = R.id.tv_about_this_course_content_3;
      TextView tvAboutThisCourseContent3 = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutThisCourseContent3 == null) {
        break missingId;
      }

      id = R.id.tv_about_this_course_detail_access;
      TextView tvAboutThisCourseDetailAccess = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutThisCourseDetailAccess == null) {
        break missingId;
      }

      id = R.id.tv_about_this_course_detail_certificate_title;
      TextView tvAboutThisCourseDetailCertificateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutThisCourseDetailCertificateTitle == null) {
        break missingId;
      }

      id = R.id.tv_about_this_course_detail_duration;
      TextView tvAboutThisCourseDetailDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutThisCourseDetailDuration == null) {
        break missingId;
      }

      id = R.id.tv_about_this_course_detail_includes;
      TextView tvAboutThisCourseDetailIncludes = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutThisCourseDetailIncludes == null) {
        break missingId;
      }

      id = R.id.tv_about_this_course_detail_level;
      TextView tvAboutThisCourseDetailLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutThisCourseDetailLevel == null) {
        break missingId;
      }

      id = R.id.tv_about_this_course_detail_modules;
      TextView tvAboutThisCourseDetailModules = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutThisCourseDetailModules == null) {
        break missingId;
      }

      id = R.id.tv_about_this_course_detail_related_courses_title;
      TextView tvAboutThisCourseDetailRelatedCoursesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutThisCourseDetailRelatedCoursesTitle == null) {
        break missingId;
      }

      id = R.id.tv_about_this_course_detail_students;
      TextView tvAboutThisCourseDetailStudents = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutThisCourseDetailStudents == null) {
        break missingId;
      }

      id = R.id.tv_about_this_course_detail_teacher;
      TextView tvAboutThisCourseDetailTeacher = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutThisCourseDetailTeacher == null) {
        break missingId;
      }

      id = R.id.tv_about_this_course_detail_teacher_description;
      TextView tvAboutThisCourseDetailTeacherDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutThisCourseDetailTeacherDescription == null) {
        break missingId;
      }

      id = R.id.tv_about_this_course_detail_teacher_name;
      TextView tvAboutThisCourseDetailTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutThisCourseDetailTeacherName == null) {
        break missingId;
      }

      id = R.id.tv_about_this_course_detail_teacher_title;
      TextView tvAboutThisCourseDetailTeacherTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutThisCourseDetailTeacherTitle == null) {
        break missingId;
      }

      id = R.id.tv_about_this_course_detail_testimonials_title;
      TextView tvAboutThisCourseDetailTestimonialsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutThisCourseDetailTestimonialsTitle == null) {
        break missingId;
      }

      id = R.id.tv_about_this_course_detail_title;
      TextView tvAboutThisCourseDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutThisCourseDetailTitle == null) {
        break missingId;
      }

      id = R.id.tv_about_this_course_title;
      TextView tvAboutThisCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutThisCourseTitle == null) {
        break missingId;
      }

      id = R.id.tv_about_this_course_title_2;
      TextView tvAboutThisCourseTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutThisCourseTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_about_this_course_title_3;
      TextView tvAboutThisCourseTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutThisCourseTitle3 == null) {
        break missingId;
      }

      id = R.id.tv_about_this_course_title_4;
      TextView tvAboutThisCourseTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutThisCourseTitle4 == null) {
        break missingId;
      }

      id = R.id.tv_about_this_course_title_5;
      TextView tvAboutThisCourseTitle5 = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutThisCourseTitle5 == null) {
        break missingId;
      }

      // The divider ids are not named to one pattern: v_divider_2 has an underscore before the
      // digit and v_divider3 onward do not. Each lookup must use the exact id declared in the
      // layout.
      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      id = R.id.v_divider_2;
      View vDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (vDivider2 == null) {
        break missingId;
      }

      id = R.id.v_divider3;
      View vDivider3 = ViewBindings.findChildViewById(rootView, id);
      if (vDivider3 == null) {
        break missingId;
      }

      id = R.id.v_divider4;
      View vDivider4 = ViewBindings.findChildViewById(rootView, id);
      if (vDivider4 == null) {
        break missingId;
      }

      // This is the last required lookup, so if control gets past this check, every field has been
      // found and is non-null.
      id = R.id.v_divider5;
      View vDivider5 = ViewBindings.findChildViewById(rootView, id);
      if (vDivider5 == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView a second time here, for the rootView field, and the
      // same object is also passed as nsvAboutThisCourseContent. The two fields are therefore
      // always the same object.
      return new FragmentAboutThisCourseContentBinding((NestedScrollView) rootView,
          cvAboutThisCourseDetail, ivAboutThisCourseDetailCertificate, llAboutThisCourseDetailIncludes,
          nsvAboutThisCourseContent, rvAboutThisCourseDetailAccess,
          rvAboutThisCourseDetailRelatedCourses, rvAboutThisCourseDetailTestimonials, rvRequirements,
          rvWhoIsThisCourseFor, sivAboutThisCourseDetailTeacher, tvAboutThisCourseContent,
          tvAboutThisCourseContent2, tvAboutThisCourseContent3, tvAboutThisCourseDetailAccess,
          tvAboutThisCourseDetailCertificateTitle, tvAboutThisCourseDetailDuration,
          tvAboutThisCourseDetailIncludes, tvAboutThisCourseDetailLevel,
          tvAboutThisCourseDetailModules, tvAboutThisCourseDetailRelatedCoursesTitle,
          tvAboutThisCourseDetailStudents, tvAboutThisCourseDetailTeacher,
          tvAboutThisCourseDetailTeacherDescription, tvAboutThisCourseDetailTeacherName,
          tvAboutThisCourseDetailTeacherTitle, tvAboutThisCourseDetailTestimonialsTitle,
          tvAboutThisCourseDetailTitle, tvAboutThisCourseTitle, tvAboutThisCourseTitle2,
          tvAboutThisCourseTitle3, tvAboutThisCourseTitle4, tvAboutThisCourseTitle5, vDivider,
          vDivider2, vDivider3, vDivider4, vDivider5);
    }
    // Turns the numeric id into its full resource name, in the package:type/entry form, for a
    // readable message. For example, if only tv_about_this_course_title_3 were missing, every
    // lookup through title_2 would succeed, this one would break out, and the name would end in
    // id/tv_about_this_course_title_3.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, even when several are absent. Fixing the layout may
    // then reveal the next missing id on the following run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
