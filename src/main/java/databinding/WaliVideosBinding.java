package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.example.voicewali.R;

public final class WaliVideosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnClick;

  @NonNull
  public final ScrollView noDataFound;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView statusVideoRecyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /** The same view as {@link #statusVideoRecyclerView}, read under this name too. */
  @NonNull
  public final RecyclerView recyclerView;

  /** The same view as {@link #swipeRefreshLayout}, read under this name too. */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /** The same view as {@link #btnClick}, read under this name too. */
  @NonNull
  public final TextView actionButton;

  /** The same view as {@link #noDataFound}, read under this name too. */
  @NonNull
  public final ScrollView emptyView;

  /** The same view as {@link #progress}, read under this name too. */
  @NonNull
  public final ProgressBar loadingView;

  private WaliVideosBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnClick,
      @NonNull ScrollView noDataFound, @NonNull ProgressBar progress,
      @NonNull RecyclerView statusVideoRecyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.btnClick = btnClick;
    this.noDataFound = noDataFound;
    this.progress = progress;
    this.statusVideoRecyclerView = statusVideoRecyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.recyclerView = statusVideoRecyclerView;
    this.swipeRefresh = swipeRefreshLayout;
    this.actionButton = btnClick;
    this.emptyView = noDataFound;
    this.loadingView = progress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaliVideosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaliVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_wali_videos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaliVideosBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnClick;
      TextView btnClick = ViewBindings.findChildViewById(rootView, id);
      if (btnClick == null) {
        break missingId;
      }

      id = R.id.noDataFound;
      ScrollView noDataFound = ViewBindings.findChildViewById(rootView, id);
      if (noDataFound == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.statusVideoRecyclerView;
      RecyclerView statusVideoRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (statusVideoRecyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new WaliVideosBinding((ConstraintLayout) rootView, btnClick, noDataFound, progress,
          statusVideoRecyclerView, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
