#!/usr/bin/env python3
"""Writes the data-binding classes the Android build would generate, in the style of those in
com/cyvavan/databinding: an abstract XxxBinding with a final field per view id and an XxxBindingImpl,
for each layout whose root carries the tag "layout/<name>_0", plus DataBindingComponent and
DataBinderMapperImpl. A class the sources already hold is not written again.

usage: build-bindings.py <res dir> <java sources dir> <output dir>
"""
import os
import re
import sys
import xml.etree.ElementTree as ET

ANDROID = '{http://schemas.android.com/apk/res/android}'
PKG = 'com.cyvavan.databinding'
RES, SRC, OUT = sys.argv[1:4]
PLAIN_PACKAGES = {'View': 'android.view', 'ViewStub': 'android.view', 'SurfaceView': 'android.view',
                  'TextureView': 'android.view', 'WebView': 'android.webkit'}


def camel(name, upper=False):
    parts = [p for p in name.split('_') if p]
    s = parts[0] + ''.join(p[:1].upper() + p[1:] for p in parts[1:])
    return s[:1].upper() + s[1:] if upper else s


def view_type(tag):
    if '.' in tag:
        return tag
    return PLAIN_PACKAGES.get(tag, 'android.widget') + '.' + tag


MERGED = set()


def layout_info(path):
    root = ET.parse(path).getroot()
    name = os.path.basename(path)[:-4]
    if root.tag == 'merge' and len(root):
        # a <merge> layout is bound from the views it adds; its first one carries the tag
        MERGED.add(name)
        root = root[0]
    if root.get(ANDROID + 'tag') != 'layout/%s_0' % name:
        return None
    views = []  # (id, java type, included layout or None), document order; the root is index 0
    for el in root.iter():
        vid = el.get(ANDROID + 'id')
        if not vid or not vid.startswith('@+id/') and not vid.startswith('@id/'):
            continue
        vid = vid.split('/', 1)[1]
        if any(v[0] == vid for v in views) or el.tag == 'fragment':  # a <fragment> is found by its manager
            continue
        if el.tag == 'include':
            inc = el.get('layout').split('/', 1)[1]
            views.append((vid, PKG + '.' + camel(inc, True) + 'Binding', inc, el is root))
        else:
            views.append((vid, view_type(el.tag), None, el is root))
    return name, view_type(root.tag), views


def existing_fields(java):
    """Field order and types of a binding class the sources hold: its constructor's parameters."""
    m = re.search(r'protected \w+Binding\(Object _bindingComponent, View _root,\s*int _localFieldCount(.*?)\)', java, re.S)
    params = re.findall(r'([\w.]+)\s+(\w+)\s*(?:,|$)', m.group(1).strip().lstrip(','))
    return params


def write(cls, text):
    with open(os.path.join(OUT, cls + '.java'), 'w', encoding='utf-8') as f:
        f.write(text)


def binding_class(cls, layout, fields):
    decl = ''.join('  @NonNull\n  public final %s %s;\n\n' % (t, n) for t, n in fields)
    params = ''.join(',\n      %s %s' % (t, n) for t, n in fields)
    assigns = ''.join('    this.%s = %s;\n' % (n, n) for t, n in fields)
    return '''package %(pkg)s;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyvavan.R;

public abstract class %(cls)s extends ViewDataBinding {
%(decl)s  protected %(cls)s(Object _bindingComponent, View _root, int _localFieldCount%(params)s) {
    super(_bindingComponent, _root, _localFieldCount);
%(assigns)s  }

  @NonNull
  public static %(cls)s inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static %(cls)s inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<%(cls)s>inflateInternal(inflater, R.layout.%(layout)s, root, attachToRoot, component);
  }

  @NonNull
  public static %(cls)s inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static %(cls)s bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static %(cls)s bind(@NonNull View view, @Nullable Object component) {
    return (%(cls)s)bind(component, view, R.layout.%(layout)s);
  }
}
''' % dict(pkg=PKG, cls=cls, layout=layout, decl=decl, params=params, assigns=assigns)


def impl_class(cls, root_type, views, fields):
    index = {v[0]: i + (0 if v[3] else 1) for i, v in enumerate(v for v in views if not v[3])}
    root_id = next((v[0] for v in views if v[3]), None)
    if root_id:
        index[root_id] = 0
    count = 1 + sum(1 for v in views if not v[3])
    ids = ''.join('        sViewsWithIds.put(R.id.%s, %d);\n' % (v[0], index[v[0]]) for v in views if not v[3])
    by_field = {camel(v[0]): v for v in views}
    args = []
    for t, n in fields:
        v = by_field[n]
        if v[2]:
            args.append('bindings[%d] == null ? null : %s.bind((View) bindings[%d])' % (index[v[0]], t, index[v[0]]))
        else:
            args.append('(%s) bindings[%d]' % (v[1], index[v[0]]))
    args = ''.join('\n            , ' + a for a in args)
    bound0 = '' if root_id else '    @NonNull\n    private final %s mboundView0;\n' % root_type
    set0 = '' if root_id else '        this.mboundView0 = (%s) bindings[0];\n        this.mboundView0.setTag(null);\n' % root_type
    return '''package %(pkg)s;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyvavan.R;

public class %(cls)sImpl extends %(cls)s {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
%(ids)s    }
%(bound0)s
    public %(cls)sImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, %(count)d, sIncludes, sViewsWithIds));
    }
    private %(cls)sImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0%(args)s
            );
%(set0)s        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
''' % dict(pkg=PKG, cls=cls, ids=ids, bound0=bound0, count=count, args=args, set0=set0)


def main():
    global OUT
    out_root = OUT
    OUT = os.path.join(out_root, *PKG.split('.'))
    os.makedirs(OUT, exist_ok=True)
    src_pkg = os.path.join(SRC, *PKG.split('.'))
    layouts = {}
    for d in sorted(os.listdir(RES)) if os.path.isdir(RES) else []:
        if d == 'layout' or d.startswith('layout-'):
            for f in sorted(os.listdir(os.path.join(RES, d))):
                if f.endswith('.xml') and f[:-4] not in layouts:
                    info = layout_info(os.path.join(RES, d, f))
                    if info:
                        layouts[info[0]] = info
    mapped = []
    for name, (layout, root_type, views) in sorted(layouts.items()):
        cls = camel(name, True) + 'Binding'
        own = os.path.join(src_pkg, cls + '.java')
        if os.path.exists(own):
            fields = existing_fields(open(own, encoding='utf-8').read())
        else:
            fields = sorted(((v[1], camel(v[0])) for v in views), key=lambda f: f[1])
            write(cls, binding_class(cls, layout, fields))
        if not os.path.exists(os.path.join(src_pkg, cls + 'Impl.java')):
            write(cls + 'Impl', impl_class(cls, root_type, views, fields))
        mapped.append((layout, cls))
    cases = ''.join('            case R.layout.%s: return new %s.%sImpl(component, %s);\n'
                    % (l, PKG, c, 'new View[]{view}' if l in MERGED else 'view') for l, c in mapped)
    merged = ''.join('        if (layoutId == R.layout.%s) return new %s.%sImpl(component, views);\n' % (l, PKG, c)
                     for l, c in mapped if l in MERGED)
    tags = ''.join('        LAYOUTS.put("layout/%s_0", R.layout.%s);\n' % (l, l) for l, c in mapped)
    base = os.path.join(out_root, 'androidx', 'databinding')
    os.makedirs(base, exist_ok=True)
    with open(os.path.join(base, 'DataBindingComponent.java'), 'w') as f:
        f.write('package androidx.databinding;\n\npublic interface DataBindingComponent {\n}\n')
    with open(os.path.join(base, 'DataBinderMapperImpl.java'), 'w') as f:
        f.write('''package androidx.databinding;

import android.view.View;

import com.cyvavan.R;

import java.util.HashMap;
import java.util.Map;

public class DataBinderMapperImpl extends DataBinderMapper {
    private static final Map<String, Integer> LAYOUTS = new HashMap<>();
    static {
%s    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        switch (layoutId) {
%s            default: return null;
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if (views == null || views.length == 0) return null;
%s        return getDataBinder(component, views[0], layoutId);
    }

    @Override
    public int getLayoutId(String tag) {
        Integer id = tag == null ? null : LAYOUTS.get(tag);
        return id == null ? 0 : id;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
''' % (tags, cases, merged))


main()
